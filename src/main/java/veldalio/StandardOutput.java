package veldalio;

import java.io.File;

/**
 * What every translator returns: the HTML file the upload was translated into.
 */
public class StandardOutput {
    private final File htmlFile;

    public StandardOutput(File htmlFile) {
        this.htmlFile = htmlFile;
    }

    public File getHtmlFile() {
        return htmlFile;
    }
}
