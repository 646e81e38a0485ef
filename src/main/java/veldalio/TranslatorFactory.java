/*
 * Maps a text file type to a new translator of the matching kind. UNRECOGNIZED falls through the
 * switch and returns null, so callers must check the result before using it.
 */
package veldalio;

import veldalio.translators.DocTranslator;
import veldalio.translators.DocxTranslator;
import veldalio.translators.EPUBTranslator;
import veldalio.translators.FileTranslator;
import veldalio.translators.PDFTranslator;

public class TranslatorFactory {

    public static FileTranslator getFileTranslator(TextFileType textFileType) {
        switch (textFileType) {
            case DOC:
                return new DocTranslator();
            case DOCX:
                return new DocxTranslator();
            case PDF:
                return new PDFTranslator();
            case EPUB:
                return new EPUBTranslator();
            default:

        }
        return null;
    }

}
