/*
 * Stand-in for JavaZoom's UploadBean class javazoom.upload.MultipartFormDataRequest, which no
 * package registry serves: parses a multipart/form-data request with commons-fileupload, with only
 * the members the acts call.
 */
package javazoom.upload;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

public class MultipartFormDataRequest {

    private final Map<String, String> parameters = new HashMap<String, String>();
    private final Hashtable<String, UploadFile> files = new Hashtable<String, UploadFile>();

    public MultipartFormDataRequest(HttpServletRequest request) throws IOException {
        try {
            for (FileItem item : new ServletFileUpload(new DiskFileItemFactory()).parseRequest(request)) {
                if (item.isFormField()) {
                    parameters.put(item.getFieldName(), item.getString("UTF-8"));
                } else {
                    byte[] data = item.getSize() > 0 ? item.get() : null;
                    files.put(item.getFieldName(), new UploadFile(item.getName(), data));
                }
            }
        } catch (FileUploadException e) {
            throw new IOException(e);
        }
    }

    public String getParameter(String name) {
        return parameters.get(name);
    }

    /** The uploaded files by field name. */
    public Hashtable getFiles() {
        return files;
    }
}
