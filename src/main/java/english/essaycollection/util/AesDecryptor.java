/*
 * Decrypts hex-encoded AES/CBC/PKCS5 ciphertext. It uses a key and IV that initKeys first recovers
 * through DesDecryptor into static fields shared by all instances. The constructor calls initKeys
 * before it builds the IV and key specs. decrypt turns hex into bytes and runs the cipher, and
 * decryptUrl adds UTF-8 and URL decoding on top, reducing any failure to an empty string.
 */
package english.essaycollection.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
    private static String keyText;
    private static String ivText;
    private IvParameterSpec iv;
    private SecretKeySpec keySpec;
    private Cipher cipher;

    public AesDecryptor() {
        initKeys();
        // If DesDecryptor returned null for either value, getBytes throws here; the bytes use the
        // platform default charset, and AES/CBC needs a 16-byte IV.
        iv = new IvParameterSpec(ivText.getBytes());
        keySpec = new SecretKeySpec(keyText.getBytes(), "AES");
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
    }

    // The AES IV and key are stored DES-encrypted.
    public static void initKeys() {
        DesDecryptor dec = new DesDecryptor();
        ivText = dec.decrypt("StringBuilder", "EtYem1LNjf0UyL+nMxOcDdDrXjNqh8oo");
        keyText = dec.decrypt("StringBuilder", "55TmrnwY46IwGliSQC6wZ9DrXjNqh8oo");
    }

    public static byte[] hexToBytes(String hex) {
        if (hex == null || hex.length() < 2) {
            return null;
        } else {
            // Each byte comes from two hex digits, and a trailing odd digit is dropped: "0aff"
            // gives {0x0a, (byte) 0xff = -1}.
            int len = hex.length() / 2;
            byte[] buffer = new byte[len];

            for (int i = 0; i < len; ++i) {
                buffer[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
            }
            return buffer;
        }
    }

    public byte[] decrypt(String code) throws Exception {
        if (code == null || code.length() == 0) {
            throw new Exception("Empty string");
        } else {
            try {
                // Re-initialising on each call resets the CBC state, so one instance can decrypt
                // many strings; any failure is rethrown with a "[decrypt] " prefix.
                cipher.init(Cipher.DECRYPT_MODE, this.keySpec, this.iv);
                return cipher.doFinal(hexToBytes(code));
            } catch (Exception ex) {
                throw new Exception("[decrypt] " + ex.getMessage());
            }
        }
    }

    public String decryptUrl(String str) {
        String result = "";
        try {
            result = new String(decrypt(str), "UTF-8");
            // If URL decoding fails the undecoded text is kept; any earlier failure leaves the
            // empty string.
            try {
                result = URLDecoder.decode(result, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
