/*
 * Checks the helper routines: hex parsing, AES and DES decryption with their empty and failure
 * results, and icon colouring.
 */
package english.essaycollection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.util.Base64;

import english.essaycollection.util.AesDecryptor;
import english.essaycollection.util.DesDecryptor;
import english.essaycollection.util.IconHelper;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void hexToBytesReadsPairsAndIgnoresAnOddLastCharacter() {
        // The pairs "0a" and "ff" become 10 and -1, since 0xff is -1 as a signed byte.
        assertArrayEquals(new byte[] {10, -1}, AesDecryptor.hexToBytes("0aff"));
        // Upper-case digits read the same, and the lone trailing 7 is dropped.
        assertArrayEquals(new byte[] {10, -1}, AesDecryptor.hexToBytes("0aFF7"));
        // A single character holds no full pair and yields null, as null input does.
        assertNull(AesDecryptor.hexToBytes("a"));
        assertNull(AesDecryptor.hexToBytes(null));
    }

    @Test
    public void aesRefusesEmptyInputAndGivesEmptyTextForBadInput() {
        AesDecryptor aes = new AesDecryptor();
        for (String empty : new String[] {null, ""}) {
            try {
                // Null and empty input must both throw, with the message "Empty string".
                aes.decrypt(empty);
                fail();
            } catch (Exception e) {
                assertEquals("Empty string", e.getMessage());
            }
        }
        // Hex that is not a valid ciphertext gives empty text instead of an exception. Empty input
        // gives empty text too, unlike decrypt, which throws on it.
        assertEquals("", aes.decryptUrl("00112233"));
        assertEquals("", aes.decryptUrl(""));
    }

    @Test
    public void desDecryptsBase64AndGivesNullForNullOrBadInput() throws Exception {
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.ENCRYPT_MODE,
                SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec("testkey1".getBytes("UTF8"))));
        // Encrypts with DES under the key testkey1 and encodes with the default Base64 flags,
        // making a message the decryptor must read back.
        String message = Base64.encodeToString(cipher.doFinal("plain text".getBytes("UTF8")), 0);

        DesDecryptor des = new DesDecryptor();
        // DESKeySpec uses only the first eight bytes of a key, so a key that begins with testkey1
        // is expected to decrypt.
        assertEquals("plain text", des.decrypt("testkey1 and more", message));
        assertNull(des.decrypt(null, message));
        assertNull(des.decrypt("testkey1", null));
        // A key shorter than eight bytes, a wrong key or text that is not Base64 must each give
        // null rather than an exception.
        assertNull(des.decrypt("short", message));
        assertNull(des.decrypt("otherkey", message));
        assertNull(des.decrypt("testkey1", "not base64!"));
    }

    @Test
    public void iconComesInTheColourAskedAndWhiteByDefault() {
        ShapeDrawable red = (ShapeDrawable) IconHelper.loadIcon(MaterialDrawableBuilder.IconValue.TRANSLATE, Color.RED, RuntimeEnvironment.getApplication());
        assertEquals(Color.RED, red.getPaint().getColor());
        // The overload without a colour is expected to draw in white.
        ShapeDrawable white = (ShapeDrawable) IconHelper.loadIcon(MaterialDrawableBuilder.IconValue.TRANSLATE, RuntimeEnvironment.getApplication());
        assertEquals(Color.WHITE, white.getPaint().getColor());
    }
}
