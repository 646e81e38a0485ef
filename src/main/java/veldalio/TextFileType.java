/*
 * The kinds of text file the translators handle, plus UNRECOGNIZED for everything else.
 */
package veldalio;

public enum TextFileType {
    DOC, DOCX, PDF, EPUB, UNRECOGNIZED
}
