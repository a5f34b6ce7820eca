/*
 * Decrypts a Base64 message with a DES key derived from the UTF-8 bytes of a key string, returning
 * the plaintext or null.
 */
package english.essaycollection.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesDecryptor {
    private String charset = "UTF8";
    private String algorithm = "DES";
    private int base64Flags = Base64.DEFAULT;

    public String decrypt(String key, String message) {
        String decryptedText = null;
        // A null key or message, a key under eight bytes, bad Base64 or a decryption error all
        // yield null, because every exception is swallowed.
        if (key != null && message != null) {
            try {
                byte[] bytes = Base64.decode(message, base64Flags);
                SecretKeyFactory factory = SecretKeyFactory.getInstance(algorithm);
                SecretKey secretKey = factory.generateSecret(new DESKeySpec(key.getBytes(charset)));
                Cipher cipher = Cipher.getInstance(algorithm);
                cipher.init(Cipher.DECRYPT_MODE, secretKey);
                decryptedText = new String(cipher.doFinal(bytes));
            } catch (Exception e) {
            }
        }
        return decryptedText;
    }
}
