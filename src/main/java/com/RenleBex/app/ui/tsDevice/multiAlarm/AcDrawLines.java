/*
 * Shows the channel's live picture through NetSession and draws the trip wire's PicFrame over it.
 * The frame is read over Operation 130. A frame of Type 2 edits a single area, and any other type
 * edits up to Line.MaxNumber lines, one current line at a time. The save branch of onClick copies
 * the drawn lines back into the frame and sends the whole TripWire object. Every reply, read or
 * write, re-parses the frame and redraws it.
 */
package com.RenleBex.app.ui.tsDevice.multiAlarm;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.RenleBex.app.json.MultiChannelAlarm;
import com.RenleBex.app.ui.Ac0723WithBackActivity;
import com.RenleBex.app.ui.tsDevice.DevCommand;
import com.RenleBex.app.widget.DrawLinesView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.ts.tseye.R;

import app.sdk.player.NetSession;

/**
 * The trip-wire lines (or area, for a frame of Type 2) of the channel, drawn over its picture (the
 * channel's current frame): which line is drawn (up to the device's number), its direction,
 * clearing one or all, and saving them into the trip wire's TripWirePicFrame.
 */
public class AcDrawLines extends Ac0723WithBackActivity {

    public DrawLinesView drawLinesView;
    public ImageView drawAreaBackground;
    public Button btnNum;
    private JSONObject tripWire;
    private MultiChannelAlarm.TripWirePicFrame frame;
    /**
     * The session is bound to this activity. It feeds the background image from startPlay until
     * onDestroy stops it.
     */
    private final NetSession session = new NetSession(this);

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723activity_draw_lines;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.ts0723_title)).setText(R.string.ts0723_alarm_picture_frame);
        // The channel's live picture fills the image view behind the drawing.
        session.startPlay(getIntent().getStringExtra("currentId"), getIntent().getIntExtra("channel", 0), drawAreaBackground);
        send(0, new JSONObject());
    }

    private void send(int requestType, JSONObject value) {
        value.put("Channel", getIntent().getIntExtra("channel", 0));
        DevCommand.send(this, getIntent().getStringExtra("currentId"), DevCommand.request(130, requestType, value), reply -> {
            tripWire = reply.getJSONObject("TripWire");
            frame = new Gson().fromJson(tripWire.getJSONObject("PicFrame").toJSONString(), MultiChannelAlarm.TripWirePicFrame.class);
            // An area frame with no Area gets an empty one, so there is something to draw into.
            // The line-number button is hidden, since areas have no numbering.
            if (frame.Type == 2) {
                frame.Area = frame.Area == null ? new MultiChannelAlarm.TripWireArea() : frame.Area;
                drawLinesView.setArea(frame.Area);
                btnNum.setVisibility(View.GONE);
            } else {
                drawLinesView.setLines(frame.Line.Coord, frame.Line.MaxNumber);
                showNumber();
            }
            // Only a write shows the saved toast. Both reads and writes redraw the frame.
            if (requestType == 1) {
                showToastRes(R.string.ts0723_saved);
            }
        });
    }

    @Override
    public void onDestroy() {
        session.stop();
        super.onDestroy();
    }

    private void showNumber() {
        btnNum.setText(getString(R.string.ts0723_wire_line, drawLinesView.getCurrent() + 1));
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ts0723_btn_wire_num) {
            // The line number cycles. With MaxNumber 4, current 3 wraps to 0.
            drawLinesView.setCurrent((drawLinesView.getCurrent() + 1) % frame.Line.MaxNumber);
            showNumber();
        } else if (id == R.id.ts0723_btn_direction) {
            drawLinesView.turnDirection();
        } else if (id == R.id.ts0723_btn_restore || id == R.id.ts0723_btn_restore1) {
            // The first restore button passes false and the second passes true.
            drawLinesView.clear(id == R.id.ts0723_btn_restore1);
        } else {
            // Any other id saves. Line frames first take the drawn coordinates, while area frames
            // keep the Area object the view drew into.
            if (frame.Type != 2) {
                frame.Line.Coord = drawLinesView.getLines();
            }
            tripWire.put("PicFrame", JSON.parseObject(new Gson().toJson(frame)));
            send(1, new JSONObject().fluentPut("TripWire", tripWire));
        }
    }
}
