package veldalio;

import java.io.File;

public class TextFileTypeGetter {

    /**
     * @param file which has been ensured to be a legal text file, which is not null
     * @return specific TextFileType of file
     * @see TextFileType
     */
    public static TextFileType getTextFileType(File file) {

        // Lower-cased first so "REPORT.PDF" matches. Only the name's suffix is checked, never the
        // file contents.
        String fileName = file.getName().toLowerCase();

        // ".doc" does not match "a.docx", so these two checks can be reordered.
        if (fileName.endsWith(".doc")) {
            return TextFileType.DOC;
        } else if (fileName.endsWith(".docx")) {
            return TextFileType.DOCX;
        } else if (fileName.endsWith(".epub")){
            return TextFileType.EPUB;
        } else if (fileName.endsWith(".pdf")) {
            return TextFileType.PDF;
        } else {
            return TextFileType.UNRECOGNIZED;
        }

    }


}
