package english.essaycollection.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

/**
 * One story. The content is hex of AES-encrypted, URL-encoded HTML, as AesDecryptor.decryptUrl reads it.
 */
@Table(name = "Story")
public class Story extends Model implements Serializable {

    @Column(name = "title")
    private String title;

    @Column(name = "content")
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
