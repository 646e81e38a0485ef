package util;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

/**
 * Writes a PDF as one HTML file with one picture a page, each embedded as a PNG data: URI.
 */
public class Pdf2Html {
    private final PrintWriter writer;
    private final int type;
    private final float zoom;

    /**
     * @param outputFileName the HTML file to write.
     * @param type           the pictures' image type, a BufferedImage TYPE_ constant.
     * @param zoom           the scale the pages are rendered at.
     */
    public Pdf2Html(String outputFileName, int type, float zoom) throws IOException {
        this.writer = new PrintWriter(outputFileName, "UTF-8");
        this.type = type;
        this.zoom = zoom;
        writer.println("<!DOCTYPE html>");
        writer.println("<html><head><meta charset=\"UTF-8\"></head><body>");
    }

    public void convertPdfToHtml(String pdfFileName) throws IOException {
        try (PDDocument document = PDDocument.load(new File(pdfFileName))) {
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                BufferedImage rendered = renderer.renderImage(i, zoom, ImageType.ARGB);
                BufferedImage page = new BufferedImage(rendered.getWidth(), rendered.getHeight(), type);
                page.createGraphics().drawImage(rendered, 0, 0, null);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(page, "png", png);
                writer.println("<div><img alt=\"page " + (i + 1) + "\" src=\"data:image/png;base64,"
                        + Base64.getEncoder().encodeToString(png.toByteArray()) + "\"></div>");
            }
        }
    }

    public void closeFile() {
        writer.println("</body></html>");
        writer.close();
    }
}
