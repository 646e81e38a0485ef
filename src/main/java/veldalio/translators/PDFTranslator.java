package veldalio.translators;

import veldalio.StandardOutput;
import veldalio.TextFileTypeGetter;

import global.GlobalValues;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import util.Pdf2Html;

public class PDFTranslator implements FileTranslator {

    /**
     * @param username the user that uploads the file.
     * @param file     the file that should be translated into HTML.
     * @return the StandardOutput object which includes the path to the HTML file.
     */
    @Override
    public StandardOutput getStandardOutput(String username, File file) throws IOException {
        return getStandardOutput(file, GlobalValues.getHTMLFile(username, TextFileTypeGetter.getTextFileType(file)));
    }

    /**
     * Writes the PDF file into the given HTML file; the EPUB step passes its own fromEPUB.html.
     */
    StandardOutput getStandardOutput(File file, File htmlFile) throws IOException {
        String pdfFileName = file.getAbsolutePath();
        String outputFileName = htmlFile.getAbsolutePath();

        int type = BufferedImage.TYPE_INT_ARGB;
        float zoom = 2.0f;

        // Any conversion failure is rethrown as IOException; the original cause is printed, not
        // chained.
        try {
            Pdf2Html pdf2Html = new Pdf2Html(outputFileName, type, zoom);
            try {
                pdf2Html.convertPdfToHtml(pdfFileName);
            } finally {
                pdf2Html.closeFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new IOException("Filed to convert Pdf to Html.");
        }
        return new StandardOutput(htmlFile);
    }

}
