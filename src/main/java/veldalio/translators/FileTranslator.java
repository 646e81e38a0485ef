/*
 * Common contract for turning a user's uploaded file into HTML output.
 */
package veldalio.translators;

import veldalio.StandardOutput;

import java.io.File;

/**
 * @see PDFTranslator
 */
public interface FileTranslator {

    StandardOutput getStandardOutput(String username, File file) throws Exception;

}
