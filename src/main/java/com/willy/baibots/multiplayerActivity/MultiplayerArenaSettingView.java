/*
 * Lets one player in a multiplayer match assign an AI tree to each of their bots and upload that
 * choice. The seeArena flag switches between two pages. One is the inherited arena preview, which
 * labels the player's own bots by number. The other is a settings page with bot slots beside a
 * scrollable list of the player's AI trees. Tapping a tree and then a slot copies the tree name
 * into the slot. GO checks that every slot is filled, sets startProcess and runs UploadAI, which
 * posts the choices and the tree files as multipart form data. Its result either clears
 * startProcess so GO can be retried, or returns to MultiplayerActivity.
 */
package com.willy.baibots.multiplayerActivity;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.MotionEvent;

import com.google.android.gms.common.util.IOUtils;
import com.willy.baibots.R;
import com.willy.baibots.arenaActivity.ArenaActivity;
import com.willy.baibots.arenaActivity.ArenaView;
import com.willy.baibots.battle.BattleProcess;
import com.willy.baibots.battle.GameSetting;
import com.willy.baibots.framework.Alignment;
import com.willy.baibots.framework.FWButton;
import com.willy.baibots.framework.Font;
import com.willy.baibots.framework.IntentExtra;
import com.willy.baibots.framework.Network;
import com.willy.baibots.framework.Position;
import com.willy.baibots.framework.Screen;
import com.willy.baibots.framework.SliderTopBottom;
import com.willy.baibots.framework.Sprite;
import com.willy.baibots.framework.Task;
import com.willy.baibots.systemAI.SystemAI;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class MultiplayerArenaSettingView extends ArenaView {

    /**
     * These three lists run in parallel, one entry per bot. Index i holds bot i's circle, its
     * number button, and its slot, whose name becomes the assigned tree name.
     */
    ArrayList<FWButton> botIcon = new ArrayList<>();
    ArrayList<Sprite> botCircle = new ArrayList<>();
    ArrayList<FWButton> botSystemAI = new ArrayList<>();
    /**
     * One button per entry of SystemAI.playerAITrees, in the same order, labelled with the tree
     * name.
     */
    ArrayList<FWButton> menuSystemAI = new ArrayList<>();
    int player;
    int battleId;
    /**
     * True shows the arena preview and false the settings page; the view opens on the preview.
     */
    boolean seeArena;
    /**
     * Set when GO starts an upload and cleared only if that upload fails. While it is set, GO is
     * ignored, the loading overlay is drawn, and the activity refuses to go back.
     */
    boolean startProcess;
    /**
     * Scroll state for the tree list. touchDownY is where a drag on the panel began, with 0
     * meaning no drag; sliderY is the live offset; tempSliderY is the offset kept from the last
     * finished drag.
     */
    float touchDownY;
    float tempSliderY;
    float sliderY;
    Paint paintLoading;

    Sprite panelSystemAI;
    FWButton btnSeeArena;
    FWButton btnSetSystem;
    FWButton btnStartGame;
    Sprite loadingProcess;
    /**
     * Spinner angle in degrees, advanced by one on each frame that draws the overlay.
     */
    int rotateLoading;

    /**
     * Name of the tree last tapped in the list. It stays empty until a tree is chosen, and no slot
     * can be assigned before then.
     */
    String chosenAITreeName;
    SliderTopBottom slider;

    BattleProcess battleProcess;
    LoadingAnimation loadingAnimation;

    public MultiplayerArenaSettingView(Activity activity, int player, int battleId) {
        super(activity, 3, true);
        this.player = player;
        this.battleId = battleId;
        initialize(0.5f, new Position(Screen.adjustWidth(0), Screen.adjustHeight(-500)),
                new RectF(Screen.adjustWidth(500), Screen.adjustWidth(500), Screen.adjustWidth(GameSetting.size + 500), Screen.adjustWidth(GameSetting.size + 500)));
        setBackgroundResource(R.drawable.bg_arenasetting);
        seeArena = true;
        startProcess = false;
        touchDownY = 0;
        tempSliderY = 0;
        sliderY = 0;
        paintLoading = Task.paint(Color.WHITE, Screen.adjustHeight(100), Font.get(getContext(), "good times rg"));
        botCircle.clear();
        botSystemAI.clear();
        botIcon.clear();
        // Rows sit 150 units apart from y 150, so bot i is at y 150 + 150*i, with its circle at x
        // 100 and its slot at x 500.
        for(int i=0;i<arena.totalPlayerBot();i++){
            botCircle.add(new Sprite("BOT_CIRCLE", new Position(Screen.adjustWidth(100), Screen.adjustHeight(i*150 + 150))));
            // The number button is given the circle just added, and its label is the 1-based bot
            // number.
            botIcon.add(new FWButton("BOT_BLUE", new Position(0,0), String.valueOf(i+1), botCircle.get(botCircle.size()-1)));
            botSystemAI.add(new FWButton("MENU_SYSTEMAI", new Position(Screen.adjustWidth(500), Screen.adjustHeight(i*150 + 150))));
        }
        panelSystemAI = new Sprite("PANEL_SYSTEMAI", new Position(Screen.adjustWidth(1500),Screen.adjustHeight(525)));
        menuSystemAI.clear();
        for(int i=0;i<SystemAI.playerAITrees.size();i++){
            menuSystemAI.add(new FWButton("MENU_SYSTEMAI", new Position(Screen.adjustWidth(1450),Screen.adjustHeight(i*150 + 150)), SystemAI.playerAITrees.get(i).name));
        }
        btnSeeArena = new FWButton("BUTTON_SEE_ARENA", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(1125)), "SEE ARENA");
        btnSetSystem = new FWButton("BUTTON_SEE_ARENA", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(1125)), "SET SYSTEM");
        btnStartGame = new FWButton("BUTTON_START_GAME", new Position(Screen.adjustWidth(1900), Screen.adjustHeight(1125)), "GO");
        loadingProcess = new Sprite("LOADING", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(425)));
        rotateLoading = 0;
        chosenAITreeName = "";
        battleProcess = null;
        loadingAnimation = null;
        // The second argument grows with the tree count, 350 plus 150 per tree (for example 1550
        // for 8 trees); both positions are at x 1900, at y 100 and y 950.
        slider = new SliderTopBottom(Screen.adjustHeight(0), Screen.adjustHeight(350 + 150*SystemAI.playerAITrees.size()), new Position(Screen.adjustWidth(1900), Screen.adjustHeight(100)), new Position(Screen.adjustWidth(1900), Screen.adjustHeight(950)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Settings page. It draws three groups, each inside its own save/restore so the list's
        // translation never shifts the panel or the buttons: the fixed panel and bot rows, then
        // the scrolled tree list, then the controls and the overlay.
        if(!seeArena){
            canvas.save();
            panelSystemAI.draw(canvas);
            for(FWButton btn : botSystemAI)
                btn.draw(canvas, paintText);
            for(Sprite s : botCircle)
                s.draw(canvas);
            for(FWButton btn : botIcon)
                btn.draw(canvas, paintText);
            canvas.restore();

            canvas.save();
            // Scrolling and the slider apply only with more than six trees. With six or fewer,
            // sliderY stays 0 because onTouchEvent changes it only under the same check.
            if(SystemAI.playerAITrees.size() > 6)
                canvas.translate(0, sliderY);
            for(int i=0;i<menuSystemAI.size();i++){
                // A tree is drawn only if its shown y (pivot.y + sliderY) is more than 50 units
                // above the first row's pivot and less than 275 units above the device bottom.
                // Example: with the first pivot at 150 and sliderY -300, a pivot must exceed 400,
                // so the row at 450 (shown at 150) is drawn and the row at 300 is not.
                if(menuSystemAI.get(0).pivot.y + sliderY*-1 - Screen.adjustHeight(50) < menuSystemAI.get(i).pivot.y && menuSystemAI.get(i).pivot.y < sliderY*-1 + Screen.deviceHeight - Screen.adjustHeight(275))
                    menuSystemAI.get(i).draw(canvas, paintText);
            }
            canvas.restore();

            canvas.save();
            if(SystemAI.playerAITrees.size() > 6)
                slider.draw(canvas, sliderY);
            btnSeeArena.draw(canvas, paintText);
            btnStartGame.draw(canvas, paintText);
            if(startProcess){
                // During an upload, a paintBg rectangle covers the page behind the spinning
                // loading sprite and the text.
                canvas.drawRect(-Screen.adjustWidth(500), -Screen.adjustWidth(500), Screen.adjustWidth(5000 - 500), Screen.adjustWidth(5000 - 500), paintBg);
                loadingProcess.draw(canvas, rotateLoading++);
                // Wraps the angle past 360: after a frame drawn at 360 the value becomes 361, then
                // 1.
                if(rotateLoading > 360)
                    rotateLoading -= 360;
                Task.drawText(canvas, "PROCESSING ...", Alignment.CENTER, loadingProcess.pivot.x, loadingProcess.pivot.y + loadingProcess.height/2f + paintLoading.getTextSize()*2, paintLoading);
            }
            canvas.restore();
        }
        else{
            // Preview page. After the inherited arena drawing, bot numbers are drawn under the
            // canvasPos translation and canvasScale.
            super.onDraw(canvas);
            canvas.save();
            canvas.translate(canvasPos.x, canvasPos.y);
            canvas.scale(canvasScale, canvasScale);
            for(int i=0;i<arena.getBots().size();i++){
                // Only existing bots of the viewer's own colour get their 1-based index: blue bots
                // for player 1, red bots for player 2.
                if(arena.getBot(i).isExist() && arena.getBot(i).botColor.equals("BLUE") && player == 1)
                    Task.drawText(canvas, String.valueOf(i+1), Alignment.CENTER, Screen.adjustWidth(arena.getBot(i).pivot.x), Screen.adjustHeight(arena.getBot(i).pivot.y), paintText);
                else if(arena.getBot(i).isExist() && arena.getBot(i).botColor.equals("RED") && player == 2)
                    Task.drawText(canvas, String.valueOf(i+1), Alignment.CENTER, Screen.adjustWidth(arena.getBot(i).pivot.x), Screen.adjustHeight(arena.getBot(i).pivot.y), paintText);
            }
            canvas.restore();
            canvas.save();
            btnSetSystem.draw(canvas, paintText);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if(!seeArena){
            // A drag sets the offset to the one kept from the previous drag plus this drag's
            // distance, bounded by slider.checkBorder. It is stored on release, so the next drag
            // continues from there.
            if(SystemAI.playerAITrees.size() > 6){
                // A drag that started on the tree panel scrolls the list, as in the AI editor.
                if(event.getAction() == MotionEvent.ACTION_DOWN)
                    touchDownY = panelSystemAI.touchSprite(x,y) ? y : 0;
                else if(event.getAction() == MotionEvent.ACTION_MOVE && touchDownY != 0)
                    sliderY = slider.checkBorder(tempSliderY + (y - touchDownY));
                else if(event.getAction() == MotionEvent.ACTION_UP && touchDownY != 0)
                    tempSliderY = sliderY;
            }
            for(FWButton btn : menuSystemAI){
                // A tree is chosen on release, and only one tree stays marked. The list is drawn
                // shifted by the scroll offset, so the touch is shifted the same way.
                if(btn.touchSprite(x,y - sliderY,event) && event.getAction() == MotionEvent.ACTION_UP){
                    if(event.getAction() == MotionEvent.ACTION_UP) {
                        for (FWButton btn1 : menuSystemAI)
                            btn1.setChosen(false);
                        btn.setChosen(true);
                        chosenAITreeName = btn.name;
                    }
                    break;
                }
            }
            // Assigning needs a chosen tree. A release over a slot overwrites that slot's name,
            // and the same tree may fill several slots.
            if(!chosenAITreeName.equals("")) {
                for (FWButton btn : botSystemAI) {
                    if (btn.touchSprite(x, y, event)) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            btn.name = chosenAITreeName;
                        }
                        break;
                    }
                }
            }
            if(btnSeeArena.touchSprite(x,y,event)){
                if(event.getAction() == MotionEvent.ACTION_UP)
                    seeArena = true;
            }
            else if(btnStartGame.touchSprite(x,y,event) && event.getAction() == MotionEvent.ACTION_UP){
                // Any slot still named "" blocks GO with an alert. Otherwise each slot's tree name
                // becomes its index through SystemAI.getPlayerSystemIndex, in bot order.
                boolean completed = true;
                ArrayList<Integer> chosenAITreeIndex = new ArrayList<>();
                for(FWButton btn : botSystemAI){
                    if(btn.name.equals(""))
                        completed = false;
                    else
                        chosenAITreeIndex.add(SystemAI.getPlayerSystemIndex(btn.name));
                }
                if(completed) {
                    // Ignored while an upload is already running, so repeated taps send only one
                    // request.
                    if (!startProcess) {
                        startProcess = true;
                        String passChosenAITreeIndex = "";
                        // Joins the indices with underscores in bot order; for example, [2, 0, 1]
                        // becomes "2_0_1", which is sent as the setting field.
                        for(int i=0;i<chosenAITreeIndex.size();i++){
                            if(passChosenAITreeIndex.equalsIgnoreCase(""))
                                passChosenAITreeIndex = String.valueOf(chosenAITreeIndex.get(i));
                            else
                                passChosenAITreeIndex = passChosenAITreeIndex + "_" + String.valueOf(chosenAITreeIndex.get(i));
                        }
                        // Redraws before the upload starts so the processing overlay appears while
                        // the work runs off the main thread.
                        invalidate();
                        new UploadAI().execute(passChosenAITreeIndex);
                    }
                }
                else{
                    Task.alert(getContext(), "AI SYSTEM IS REQUIRED");
                }
            }
        }
        else{
            // On the preview, the arena view handles the touch first, then a release on SET SYSTEM
            // switches back to the settings page.
            super.onTouchEvent(event);
            if(btnSetSystem.touchSprite(x,y,event)){
                if(event.getAction() == MotionEvent.ACTION_UP)
                    seeArena = false;
            }
        }
        invalidate();
        return true;
    }

    private String getQuery(List<NameValuePair> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for (NameValuePair pair : params) {
            if (first)
                first = false;
            else
                result.append("&");

            try {
                result.append(URLEncoder.encode(pair.getName(), "UTF-8"));
                result.append("=");
                result.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return result.toString();
    }

    /**
     * Posts the match setting and the tree files on a background thread. Back on the main thread,
     * it either re-enables GO or leaves the screen.
     */
    private class UploadAI extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            // An exception gives the failure marker, as a status other than 200 does.
            String response = "";
            try {
                URL url = new URL(Network.ipNetwork + "upload");
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                conn.setUseCaches(false);
                conn.setDoOutput(true);
                conn.setDoInput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Connection", "Keep-Alive");
                conn.setRequestProperty("Cache-Control", "no-cache");
                // This boundary must match the one written by the part helpers and the closing
                // line, or the body will not split into parts.
                conn.setRequestProperty("Content-Type","multipart/form-data;boundary=" + boundary);

                // The helpers below write to this shared field, so it must be opened before any
                // part is added. The order is the three text fields, then the files, then the
                // closing boundary.
                request = new DataOutputStream(conn.getOutputStream());
                addFormField("battleId", String.valueOf(battleId));
                addFormField("player", String.valueOf(player));
                addFormField("setting", strings[0]);
                // Tree files are read from the app's external files directory, which is created if
                // it is absent.
                File folder = new File(getContext().getExternalFilesDir(null).toString());
                if(!folder.exists())
                    folder.mkdirs();
                // Every player tree file is sent in list order, each named by its tree name, not
                // only the trees assigned to slots.
                for (int i=0;i<SystemAI.playerAITrees.size();i++) {
                    File file = new File(folder, SystemAI.playerAITrees.get(i).name);
                    addFilePart("my_file[]", file);
                }
                // One closing boundary ends the whole body.
                request.writeBytes(twoHyphens + boundary + twoHyphens + crlf);
                request.flush();
                request.close();

                // Only a 200 status reads the body, and only its last line is kept as the
                // response. Any other status, or an IOException above, yields the failure marker
                // instead.
                if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
                    BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String line;
                    while ((line = in.readLine()) != null) {
                        response = line;
                        System.out.println("RESPONSE : " + line);
                    }
                }
                else{
                    response = "Gagal";
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                response = "Gagal";
            } catch (IOException e) {
                e.printStackTrace();
                response = "Gagal";
            }
            return response;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // On the failure marker, the screen stays and GO can be pressed again.
            if(s.equalsIgnoreCase("gagal")){
                System.out.println("FAILED SETTING");
                startProcess = false;
                invalidate();
            }
            else {
                // Any other result, including an empty body from a 200, counts as success and
                // returns to MultiplayerActivity.
                Task.changeActivity(activity, MultiplayerActivity.class);
            }
        }
    }

    private class LoadingAnimation extends AsyncTask<Void, Integer, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                while (!battleProcess.finish) {
                    Thread.sleep(10);
                    postInvalidate();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            postInvalidate();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Task.changeActivity(activity, ArenaActivity.class, new IntentExtra("arenaIndex", arena.getIndex()));
                }
            }, 1000);
        }
    }

    /**
     * Multipart framing: each part opens with "--" + boundary + CRLF, and the body ends with "--"
     * + boundary + "--" + CRLF.
     */
    private final String boundary  = "*****";
    private final String crlf      = "\r\n";
    private final String twoHyphens = "--";

    /**
     * Output stream of the upload in progress; it is opened only inside UploadAI.doInBackground.
     */
    private DataOutputStream request;

    // Writes one multipart text field to the open request stream
    public void addFormField(String name, String value) throws IOException {
        // The part is the boundary line, then the disposition and text-type headers, then a blank
        // line ending the headers, then the value with its CRLF.
        request.writeBytes(twoHyphens + boundary + crlf);
        request.writeBytes("Content-Disposition: form-data; name=\"" + name + "\"" + crlf);
        request.writeBytes("Content-Type: text/plain; charset=UTF-8" + crlf);
        request.writeBytes(crlf);
        request.writeBytes(value + crlf);
        request.flush();
    }

    // Writes one multipart file part
    public void addFilePart(String fieldName, File uploadFile) throws IOException {
        // Only the file's name, not its path, goes into the filename attribute.
        String fileName = uploadFile.getName();
        request.writeBytes(twoHyphens + boundary + crlf);
        request.writeBytes("Content-Disposition: form-data; name=\"" + fieldName + "\";filename=\"" + fileName + "\"" + crlf);
        // No Content-Type line is written for the file part; this blank line ends the headers and
        // the raw file bytes follow.
        request.writeBytes(crlf);
        request.write(IOUtils.toByteArray(uploadFile));
        // The CRLF after the bytes separates them from the next boundary line.
        request.writeBytes(crlf);
    }
}
