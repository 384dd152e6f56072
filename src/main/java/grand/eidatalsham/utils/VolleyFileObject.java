package grand.eidatalsham.utils;

/**
 * One file of a multipart request: the form field name, the file name and its bytes.
 */
public class VolleyFileObject {
    private String paramName;
    private String name;
    private byte[] data;

    public VolleyFileObject(String paramName, String name, byte[] data) {
        this.paramName = paramName;
        this.name = name;
        this.data = data;
    }

    public String getParamName() {
        return paramName;
    }

    public String getName() {
        return name;
    }

    public byte[] getData() {
        return data;
    }
}
