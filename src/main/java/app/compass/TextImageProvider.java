/*
 * Draws the given text as a map image: a red ring around a white disc with the text centred, sized
 * so the text's bounding box fits inside the disc.
 */
package app.compass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;

import com.yandex.runtime.image.ImageProvider;

public class TextImageProvider extends ImageProvider {

    public final String text;
    public Context context;

    public TextImageProvider(Context context, String text) {
        this.text = text;
        this.context = context;
    }

    @Override
    public String getId() {
        // Two providers with the same text get the same id.
        return "text_" + text;
    }

    @Override
    public Bitmap getImage() {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Paint paint = new Paint();



        float spValue = 15;
        // 15 is scaled by screen density, so the text is 30 px tall on a density 2 screen.
        float pixelValue = (spValue * displayMetrics.density);
        paint.setTextSize(pixelValue);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);

        paint.setAntiAlias(true);


        float textWidth = paint.measureText(text);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight = Math.abs(fm.bottom) + Math.abs(fm.top);

        // calculating sizes
        float textR = (float) Math.sqrt(textHeight * textHeight + textWidth * textWidth)/ 2;
        // textR is half the diagonal of the text box, the smallest circle around it; the white
        // disc adds 3 dp and the red ring another 3 dp. Example at density 2 with 40 by 30 px
        // text: diagonal 50, textR 25, circleR 31, padding 37, size (int) 74.5 = 74.
        float circleR = textR+ (3.0f * displayMetrics.density);
        float padding = circleR + (3.0f * displayMetrics.density);

        int size = (int) (2 * padding + 0.5);

        Bitmap fullCircleBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(fullCircleBitmap);

        Paint circlePaint = new Paint();

        circlePaint.setAntiAlias(true);

        // draw border
        circlePaint.setColor(Color.RED);
        // The red circle's radius is padding, so it fills the bitmap; the white disc drawn over it
        // leaves a ring padding minus circleR wide, 6 px in the example.
        canvas.drawCircle(size / 2, size / 2,padding, circlePaint);

        // draw inside circle
        circlePaint.setColor(Color.WHITE);
        canvas.drawCircle(size / 2, size / 2,circleR, circlePaint);

        // draw text
        float textOffset = (fm.ascent + fm.descent) / 2;
        // textOffset is the midpoint of the negative ascent and the descent, so subtracting it
        // puts the glyphs' vertical centre at the bitmap centre; ascent -28 and descent 8 give
        // offset -10 and a baseline 10 px below centre.
        canvas.drawText(text, size / 2, size / 2 - textOffset, paint);

        return fullCircleBitmap;
    }
}
