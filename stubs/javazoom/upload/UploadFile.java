/*
 * Stand-in for JavaZoom's UploadBean class javazoom.upload.UploadFile, which no package registry
 * serves: one uploaded file, with only the members the acts call.
 */
package javazoom.upload;

public class UploadFile {

    private final String fileName;
    private final byte[] data;

    public UploadFile(String fileName, byte[] data) {
        this.fileName = fileName;
        this.data = data;
    }

    /** The file's bytes, or null when the field was left empty. */
    public byte[] getData() {
        return data;
    }

    public String getFileName() {
        return fileName;
    }
}
