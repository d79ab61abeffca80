package app.sdk.player;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Part of the camera stand-in: the picture that a camera channel shows, its solid colour with the
 * channel's name, for live view, recordings, cloud clips and alarm pictures alike.
 */
public class Frames {

    public static Bitmap frame(JSONObject camera, int channel, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.parseColor(camera.getJSONArray("colors").getString(channel)));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(height / 12f);
        JSONObject attributes = camera.getJSONObject("settings").getJSONObject("0");
        JSONArray names = attributes == null ? null : attributes.getJSONArray("chs_name");
        new Canvas(bitmap).drawText(names == null ? "" : names.getString(channel), height / 24f, height / 8f, paint);
        return bitmap;
    }
}
