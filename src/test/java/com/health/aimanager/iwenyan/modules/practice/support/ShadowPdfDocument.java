/*
 * Under Robolectric, this replaces PdfDocument so a test gets real page drawings in a readable
 * PDF. startPage hands out a page whose canvas draws on a fresh white bitmap. finishPage files
 * that bitmap with its PageInfo, and writeTo turns each filed pair into one image-only PDF page.
 * Calls must alternate startPage and finishPage, since only one open bitmap is held; close keeps
 * everything, so writeTo still works after it.
 */
package com.health.aimanager.iwenyan.modules.practice.support;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host has no native PDF backend, so under tests each page is drawn on a bitmap canvas
 * (native graphics mode) at 2 px per point and written as an image page of a plain PDF file.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /**
     * Pixels per PDF point: a 595×842 page gets a 1190×1684 bitmap, while callers still draw in
     * point coordinates through the canvas scale.
     */
    static final int SCALE = 2;

    /**
     * Finished pages in order; infos.get(i) and bitmaps.get(i) always describe the same page
     * because finishPage adds to both together.
     */
    final List<PdfDocument.PageInfo> infos = new ArrayList<>();
    final List<Bitmap> bitmaps = new ArrayList<>();
    Bitmap current;

    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        current = Bitmap.createBitmap(info.getPageWidth() * SCALE, info.getPageHeight() * SCALE, Bitmap.Config.ARGB_8888);
        current.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(current);
        canvas.scale(SCALE, SCALE);
        // The returned Page wraps this canvas, so whatever the caller draws lands in current.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        infos.add(page.getInfo());
        bitmaps.add(current);
        current = null;
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        // The live list is returned, so pages finished later also appear in a list fetched
        // earlier.
        return infos;
    }

    @Implementation
    protected void close() {
    }

    /**
     * Objects are numbered 1 for the catalog, 2 for the page tree, then three per page: the page
     * at 3+3i, its content stream at 4+3i and its image at 5+3i, so two pages give objects 1 to 8.
     * The file is built in memory and written to out in one call.
     */
    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        int pages = bitmaps.size();
        write(pdf, "%PDF-1.4\n");
        // Each offset is taken just before its object is written, in object-number order, because
        // the xref table lists object n at position n.
        offsets.add(pdf.size());
        write(pdf, "1 0 obj\n<< /Type /Catalog /Pages 2 0 R >>\nendobj\n");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(3 + i * 3).append(" 0 R ");
        }
        offsets.add(pdf.size());
        write(pdf, "2 0 obj\n<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>\nendobj\n");
        for (int i = 0; i < pages; i++) {
            PdfDocument.PageInfo info = infos.get(i);
            Bitmap bitmap = bitmaps.get(i);
            int page = 3 + i * 3;
            int w = info.getPageWidth();
            int h = info.getPageHeight();
            offsets.add(pdf.size());
            write(pdf, page + " 0 obj\n<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /Im0 "
                    + (page + 2) + " 0 R >> >> /Contents " + (page + 1) + " 0 R >>\nendobj\n");
            // Maps the unit image square onto the whole w×h point MediaBox, so the double-size
            // bitmap fills the page exactly.
            byte[] content = ("q " + w + " 0 0 " + h + " 0 0 cm /Im0 Do Q\n").getBytes(StandardCharsets.US_ASCII);
            offsets.add(pdf.size());
            write(pdf, (page + 1) + " 0 obj\n<< /Length " + content.length + " >>\nstream\n");
            pdf.write(content);
            write(pdf, "endstream\nendobj\n");
            byte[] image = rgb(bitmap);
            offsets.add(pdf.size());
            write(pdf, (page + 2) + " 0 obj\n<< /Type /XObject /Subtype /Image /Width " + bitmap.getWidth() + " /Height " + bitmap.getHeight()
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode /Length " + image.length + " >>\nstream\n");
            pdf.write(image);
            write(pdf, "\nendstream\nendobj\n");
        }
        int xref = pdf.size();
        // Entry 0 is the head of the free list, so the table and /Size count one more than the
        // objects: 6 for a single page.
        StringBuilder table = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            // Zero-padded to 10 digits so every entry is exactly 20 bytes, as the xref format
            // requires.
            table.append(String.format("%010d 00000 n \n", offset));
        }
        table.append("trailer\n<< /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(pdf, table.toString());
        out.write(pdf.toByteArray());
    }

    /**
     * Gives zlib-deflated RGB, three bytes per pixel, top row first, with alpha dropped:
     * 0xFF336699 becomes the bytes 33 66 99.
     */
    static byte[] rgb(Bitmap bitmap) throws IOException {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(bytes)) {
            byte[] row = new byte[w * 3];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int p = pixels[y * w + x];
                    row[x * 3] = (byte) (p >> 16);
                    row[x * 3 + 1] = (byte) (p >> 8);
                    row[x * 3 + 2] = (byte) p;
                }
                deflate.write(row);
            }
        }
        // Read only after the try block has closed the deflater, which is what writes the end of
        // the compressed stream.
        return bytes.toByteArray();
    }

    /**
     * US-ASCII keeps one byte per character, so pdf.size() is an exact byte offset for the xref
     * table.
     */
    static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        out.write(bytes, 0, bytes.length);
    }
}
