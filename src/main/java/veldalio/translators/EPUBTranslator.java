package veldalio.translators;

import com.aspose.pdf.Document;
import com.aspose.pdf.EpubLoadOptions;
import com.aspose.pdf.License;

import veldalio.StandardOutput;
import veldalio.TextFileTypeGetter;

import global.GlobalValues;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Converts in two steps: the EPUB is saved as a temporary PDF, which PDFTranslator then turns into
 * HTML.
 */
public class EPUBTranslator implements FileTranslator {
    /**
     * @param username the user that uploads the file.
     * @param file     the file that should be translated into HTML.
     * @return the StandardOutput object which includes the path to the HTML file.
     */
    @Override
    public StandardOutput getStandardOutput(String username, File file) throws IOException {
        // Conversion still runs without a license; the message says output is then limited to the
        // first four pages.
        if (!getLicense()) {
            System.out.println("No license available. Only the first 4 pages will be transformed.");
        }
        EpubLoadOptions epubLoadOptions = new EpubLoadOptions();
        Document document = new Document(file.getAbsolutePath(), epubLoadOptions);
        File targetFile = GlobalValues.getHTMLFile(username, TextFileTypeGetter.getTextFileType(file));
        // Backslashes become "/" so the "/temp.pdf" suffix joins cleanly. temp.pdf sits beside the
        // user's HTML and is overwritten on each call.
        String tempPDFPath = targetFile
                .getParentFile()
                .getAbsolutePath()
                .replaceAll("\\\\", "/")
                + "/temp.pdf";
        document.save(tempPDFPath);

        // convert the intermediate PDF file into HTML.
        PDFTranslator pdfTranslator = new PDFTranslator();
        // The result is written into fromEPUB.html, not named from temp.pdf's extension.
        return pdfTranslator.getStandardOutput(new File(tempPDFPath), targetFile);
    }

    /**
     * Any failure, including a missing license.xml, is printed and yields false instead of
     * stopping conversion.
     */
    private boolean getLicense() {
        boolean result = false;

        try {
            // This is the path to the license file
            FileInputStream inputStream = new FileInputStream(
                    new File(GlobalValues.PROJECT_DIR + "/license/license.xml")
            );
            License license = new License();
            license.setLicense(inputStream);
            result = Document.isLicensed();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

}
