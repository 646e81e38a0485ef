package global;

import entity.Administrator;

import veldalio.TextFileType;

import java.io.File;
import java.io.IOException;

import quarivia.Observer;

public class GlobalValues {

    /**
     * Working directory with backslashes replaced, so every path built from it uses "/".
     */
    public final static String PROJECT_DIR = System.getProperty("user.dir").replaceAll("\\\\", "/");
    private final static String TARGET_DIR = "/htmlSaver/";

    /**
     * Static initializers run in textual order: the admin is created, named, then published as the
     * observer, so the field is non-null once this class is loaded.
     */
    private static Administrator adminLoadedFromDatabase = new Administrator();

    static {
        // give the administrator its username.
        adminLoadedFromDatabase.setUsername("adminLoadedFromDatabase");
    }

    public static Observer observerLoadedFromDatabase;

    static {
        // the administrator serves as the observer.
        observerLoadedFromDatabase = adminLoadedFromDatabase;
    }

    /**
     * @param username the user that rises the translating request.
     * @return HTMLFilePath associated to the specific user
     * @see #getHTMLFile(String username, TextFileType textFileType)
     */
    private static String getHTMLFilePath(String username, TextFileType textFileType) {
        // Example: user "alice" and PDF give PROJECT_DIR/htmlSaver/alice/fromPDF.html. There is
        // one file per user and type, reused across calls.
        return PROJECT_DIR + TARGET_DIR + username + "/from" + textFileType.toString() + ".html";
    }

    /**
     * @param username the user that rises the translating request.
     * @return HTML File associated to the specific user and the textFileType
     * @see #getHTMLFilePath(String username, TextFileType textFileType)
     */
    public static File getHTMLFile(String username, TextFileType textFileType) throws IOException {

        String strPath = getHTMLFilePath(username, textFileType);
        File file = new File(strPath),
                fileParent = file.getParentFile();

        // Canonical paths are compared, so usernames like "../x" that resolve outside htmlSaver
        // are rejected.
        File baseDir = new File(PROJECT_DIR + TARGET_DIR).getCanonicalFile();
        if (!file.getCanonicalFile().toPath().startsWith(baseDir.toPath())) {
            throw new IOException("Invalid username for HTML file path: " + username);
        }
        boolean dirNotExists = false,
                fileNotExists,
                mkdirs = false,
                newFile = false;

        // An existing file is returned unchanged. Otherwise the parent directories and an empty
        // file are created.
        if (fileNotExists = !file.exists()) {
            if (dirNotExists = !fileParent.exists()) {
                mkdirs = fileParent.mkdirs();
            }
            // An IOException here is only printed; newFile stays false, so the check below throws.
            try {
                newFile = file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (fileNotExists)
            if (!newFile || (dirNotExists && !mkdirs)) {
                throw new IOException("\u93c2\u56e6\u6b22\u9352\u6fc6\ue750\u9356\u6827\u3051\u7490\ufffd");
            }
        return file;
    }

}
