package com.health.aimanager.iwenyan.modules.practice.scratch;

import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import com.health.aimanager.iwenyan.modules.practice.support.ShadowPdfDocument;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfDocument.class, application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfShadowScratch {
    @Test
    public void write() throws Exception {
        PdfDocument doc = new PdfDocument();
        for (int i = 0; i < 2; i++) {
            PdfDocument.Page page = doc.startPage(new PdfDocument.PageInfo.Builder(595, 842, i + 1).create());
            Paint p = new Paint(); p.setTextSize(30); p.setColor(0xFF000000);
            page.getCanvas().drawText("Hello 文言 page " + (i + 1), 60, 100, p);
            page.getCanvas().drawLine(0, 0, 595, 842, p);
            doc.finishPage(page);
        }
        try (FileOutputStream out = new FileOutputStream("/tmp/pr/scratch.pdf")) { doc.writeTo(out); }
        doc.close();
    }
}
