/*
 * Draws the multiplayer menu: three buttons switch between a match-history page (page 2) and a
 * leaderboard page (page 3), and one starts matchmaking. Once updateAccount supplies the signed-in
 * account, background HTTP POSTs run in a fixed chain: score lookup, then the battle list, then
 * the leaderboard. Each onPostExecute starts the next task, and the last one clears the loading
 * flag. Server lines hold semicolon-separated "name value" fields, which are parsed again on every
 * draw and every touch. The loading flag is shared with LoadingAnimation, which keeps redrawing
 * the spinning overlay until a task clears the flag.
 */
package com.willy.baibots.multiplayerActivity;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.willy.baibots.R;
import com.willy.baibots.battle.BattleHistory;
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

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MultiplayerView extends View
{
    /**
     * account stays null until updateAccount runs. bgId is the panel drawn behind the account text
     * on page 2.
     */
    MultiplayerActivity activity;GoogleSignInAccount account;Sprite bgId;
    /**
     * scoreAccount is -1 until FindScoreAsyncTask parses a score, and the find-match button checks
     * for that -1. page is 2 for match history and 3 for the leaderboard.
     */
    int scoreAccount,page;
    /**
     * rotateLoading is the spinner angle in degrees, advanced once per frame. loading is read by
     * the LoadingAnimation thread and decides how long it keeps redrawing.
     */
    Sprite loadingProcess;int rotateLoading;boolean loading;Paint paintLoading,paintBg;
    FWButton findmatch,history,leaderboard,stats;Paint paintText;
    /**
     * match and matchData are parallel lists: the button at index i shows the server record at
     * index i. They are replaced together so the two sizes stay equal.
     */
    ArrayList<FWButton>match = new ArrayList<>();
    ArrayList<String>matchData = new ArrayList<>();
    /**
     * Holds exactly eight row sprites, which caps how many leaderboard entries page 3 can show.
     */
    ArrayList<Sprite>leaderboardBG = new ArrayList<>();
    ArrayList<String>leaderboardRank = new ArrayList<>();
    /**
     * touchDownY is the y of the last press, and 0 means no press was recorded. tempSliderY is the
     * offset committed at the end of the last drag. sliderY is the live offset, and its negation
     * is the distance the list has scrolled.
     */
    SliderTopBottom slider;float touchDownY,tempSliderY,sliderY;
    public MultiplayerView(MultiplayerActivity activity)
    {
        super(activity);
        this.activity = activity;
        this.setBackgroundResource(R.drawable.bg_multiplayer);
        // Positions here are in design units that Screen.adjustWidth and adjustHeight scale to the
        // device.
        paintText = Task.paint(Color.WHITE, Screen.adjustHeight(40),Font.get(activity,"good times rg"));
        // The three menu buttons share x 1900 and sit 300 units apart vertically, at 375, 675 and
        // 975.
        findmatch=new FWButton("FINDMATCH",new Position(Screen.adjustWidth(1900),Screen.adjustHeight(375)));
        history=new FWButton("HISTORY",new Position(Screen.adjustWidth(1900),Screen.adjustHeight(675)));
        leaderboard=new FWButton("LEADERBOARD",new Position(Screen.adjustWidth(1900),Screen.adjustHeight(975)));
        bgId = new Sprite("BGID",new Position(Screen.adjustWidth(50)+Screen.adjustWidth(400),Screen.adjustHeight(50)+Screen.adjustHeight(100)));
        leaderboardBG.clear();
        // Rows are 110 units apart starting at 180, so the eighth row (i = 7) is at 180 + 770 =
        // 950.
        for(int i = 0; i < 8;i++){
            leaderboardBG.add(new Sprite("LEADERBOARDRANK2", new Position(Screen.adjustWidth(950),Screen.adjustHeight(180 + i * 110))));
        }
        account =null;scoreAccount=-1;
        page=2;
        // The scroll range is match.size() * 230 + 400. match is still empty here, so the range is
        // just 400 until FindBattleAsyncTask rebuilds the slider for the real count.
        slider = new SliderTopBottom(Screen.adjustHeight(0), Screen.adjustHeight(match.size() * 230 + 400),
                new Position(Screen.adjustWidth(75), Screen.adjustHeight(350)),
                new Position(Screen.adjustWidth(75), Screen.adjustHeight(1100)));
        loadingProcess = new Sprite("LOADING", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(425)));rotateLoading = 0;loading = false;
        paintLoading = Task.paint(Color.WHITE, Screen.adjustHeight(100), Font.get(getContext(), "good times rg"));
        // An alpha of 200 out of 255 gives a mostly opaque black layer that dims the screen behind
        // the spinner.
        paintBg = new Paint();paintBg.setColor(Color.BLACK);paintBg.setAlpha(200);paintBg.setStyle(Paint.Style.FILL);
    }
    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // This save is paired with the restore/save calls below, so each section starts from the
        // untransformed canvas.
        canvas.save();
        findmatch.draw(canvas);
        history.draw(canvas);
        leaderboard.draw(canvas);
        if(page==2)
        {
            bgId.draw(canvas);
            // Before updateAccount runs, only the empty panel is drawn.
            if(account!=null)
            {
                Task.drawText(canvas,
                        account.getDisplayName(),
                        Alignment.LEFT, Screen.adjustWidth(100), Screen.adjustHeight(100), paintText);
                Task.drawText(canvas,
                        account.getId(),
                        Alignment.LEFT, Screen.adjustWidth(100), Screen.adjustHeight(150), paintText);
                Task.drawText(canvas,
                        "Score : "+String.valueOf(scoreAccount),
                        Alignment.LEFT, Screen.adjustWidth(100), Screen.adjustHeight(200), paintText);
            }
            if(match.size() > 0)
            {
                // The list scrolls only with more than four entries. With four or fewer, sliderY
                // is neither drawn nor applied.
                if(match.size() > 4){
                    slider.draw(canvas,sliderY);
                }
                // Drops any earlier transform so the translation below is the only one affecting
                // the list.
                canvas.restore();canvas.save();
                if(match.size() > 4){
                    canvas.translate(0, sliderY);
                }
                for(int i = 0; i < match.size(); i++)
                {
                    // only draw the entries inside the visible scroll area
                    if(match.size() > 4){
                        // An entry is drawn only when its pivot y lies between (first entry y +
                        // scroll distance - 50) and (scroll distance + device height - 150). In
                        // unscaled units with sliderY = -460, the lower bound is 400 + 460 - 50 =
                        // 810, so the entries at 400 and 630 are skipped and the entry at 860 (i =
                        // 2) is drawn.
                        if(!(match.get(0).pivot.y + (sliderY * -1) - Screen.adjustHeight(50) < match.get(i).pivot.y
                                && match.get(i).pivot.y < (sliderY * -1) + Screen.deviceHeight - Screen.adjustHeight(150))){
                            continue;
                        }
                    }

                    match.get(i).draw(canvas);
                    // A record without a ";" gets only its button and no text.
                    if(matchData.get(i).contains(";"))
                    {
                        String[] data = matchData.get(i).split(";"); String accountId1 = "";String accountId2 = "";
                        for(int j=0;j<data.length;j++)
                        {
                            if(data[j].contains(" "))
                            {
                                // The first token is the field name, and the remaining tokens are
                                // joined back with single spaces. For example, "battleid 42 a"
                                // gives name "battleid" and value "42 a".
                                String[] getData = data[j].split(" ");
                                String name = getData[0]; String value = "";
                                for(int k=1;k<getData.length;k++)
                                {
                                    if(k!=1)
                                    {
                                        value+=" ";
                                    }
                                    value += getData[k];
                                }
                                // Underscores become spaces for display, so "PLAYER_1_SETTING" is
                                // shown as "PLAYER 1 SETTING".
                                value = value.replace("_"," ");
                                if(name.equalsIgnoreCase("battleid"))
                                {
                                    // Text is placed relative to the button pivot: rows are offset
                                    // by 2/7 or 1/4 of the height, and the left and right columns
                                    // sit 2/5 of the width from the centre.
                                    Task.drawText(canvas,"MATCH ID : "+value,Alignment.CENTER,
                                            match.get(i).pivot.x,match.get(i).pivot.y-match.get(i).height*2.0f/7.0f,paintText);
                                }
                                else if(name.equalsIgnoreCase("player1"))
                                {
                                    Task.drawText(canvas,value,Alignment.LEFT,
                                            match.get(i).pivot.x-match.get(i).width*2.0f/5.0f,match.get(i).pivot.y,paintText);
                                }
                                else if(name.equalsIgnoreCase("player2"))
                                {
                                    Task.drawText(canvas,value,Alignment.RIGHT,
                                            match.get(i).pivot.x+match.get(i).width*2.0f/5.0f,match.get(i).pivot.y,paintText);
                                }
                                else if(name.equalsIgnoreCase("score1"))
                                {
                                    Task.drawText(canvas,value,Alignment.LEFT,
                                            match.get(i).pivot.x-match.get(i).width*2.0f/5.0f,match.get(i).pivot.y+match.get(i).height*2.0f/7.0f,paintText);
                                }
                                else if(name.equalsIgnoreCase("score2"))
                                {
                                    Task.drawText(canvas,value,Alignment.RIGHT,
                                            match.get(i).pivot.x+match.get(i).width*2.0f/5.0f,match.get(i).pivot.y+match.get(i).height*2.0f/7.0f,paintText);
                                }
                                else if(name.equalsIgnoreCase("onprogress"))
                                {
                                    Task.drawText(canvas,value,Alignment.CENTER,
                                            match.get(i).pivot.x,match.get(i).pivot.y+match.get(i).height/4.0f,paintText);
                                }
                                else if(name.equalsIgnoreCase("idwin"))
                                {
                                    // An empty idwin value means no result yet, so neither WIN nor
                                    // LOSE is drawn.
                                    if(!value.equalsIgnoreCase(""))
                                    {
                                        // The winner id is compared with the signed-in account's
                                        // id, so this needs account to be set.
                                        if(account.getId().equalsIgnoreCase(value))
                                        {
                                            Task.drawText(canvas,"WIN",Alignment.RIGHT,
                                                    match.get(i).pivot.x+match.get(i).width*2.0f/5.0f,match.get(i).pivot.y-match.get(i).height/4.0f,paintText);
                                        }
                                        else
                                        {
                                            Task.drawText(canvas,"LOSE",Alignment.RIGHT,
                                                    match.get(i).pivot.x+match.get(i).width*2.0f/5.0f,match.get(i).pivot.y-match.get(i).height/4.0f,paintText);
                                        }
                                    }
                                }
                                else if(name.equalsIgnoreCase("accountid1")){
                                    // The account ids are kept only in these locals for the
                                    // current record.
                                    accountId1 = value;
                                }
                                else if(name.equalsIgnoreCase("accountid2")){
                                    accountId2 = value;
                                }
                            }
                        }
                    }
                }
            }
        }
        else if(page==3)
        {
            // l is the smaller of 8 and the number of ranks, so leaderboardBG is never indexed
            // past its eight sprites.
            int l=8;
            if(leaderboardRank.size()<l)
            {
                l=leaderboardRank.size();
            }
            for(int i = 0; i < l;i++)
            {
                leaderboardBG.get(i).draw(canvas);
                // Unlike the history page, leaderboard values keep their underscores.
                if(leaderboardRank.get(i).contains(";"))
                {
                    String[] data = leaderboardRank.get(i).split(";");
                    for(int j=0;j<data.length;j++)
                    {
                        if(data[j].contains(" "))
                        {
                            String[] getData = data[j].split(" ");
                            String name = getData[0]; String value = "";
                            for(int k=1;k<getData.length;k++)
                            {
                                if(k!=1)
                                {
                                    value+=" ";
                                }
                                value += getData[k];
                            }
                            if(name.equalsIgnoreCase("name"))
                            {
                                Task.drawText(canvas,value,Alignment.CENTER,
                                        leaderboardBG.get(i).pivot.x,leaderboardBG.get(i).pivot.y,paintText);
                            }
                            else
                            if(name.equalsIgnoreCase("score"))
                            {
                                // The score is right-aligned 50 units inside the row's right edge.
                                Task.drawText(canvas,value,Alignment.RIGHT,
                                        leaderboardBG.get(i).pivot.x+leaderboardBG.get(i).width/2.0f-Screen.adjustWidth(50),leaderboardBG.get(i).pivot.y,paintText);
                            }
                        }
                    }
                    // The rank number is the entry's position in the server's order plus one. It
                    // is drawn only for records that contain a ";".
                    Task.drawText(canvas,String.valueOf(i+1),Alignment.LEFT,
                            leaderboardBG.get(i).posDraw.x+Screen.adjustWidth(50),leaderboardBG.get(i).pivot.y,paintText);
                }
            }
        }
        // Undoes the list translation so the overlay covers the screen and not the scrolled
        // content.
        canvas.restore();canvas.save();
        if(loading)
        {
            // The rectangle spans -500 to 4500 scaled units, which is large enough to cover the
            // whole canvas whatever the scroll.
            canvas.drawRect(-Screen.adjustWidth(500),-Screen.adjustWidth(500),Screen.adjustWidth(4500),Screen.adjustWidth(4500),paintBg);
            // The spinner turns one degree per frame and wraps back by 360 once it passes 360.
            loadingProcess.draw(canvas,rotateLoading++);if(rotateLoading > 360){rotateLoading -= 360;}
            Task.drawText(canvas,"PROCESSING ...",Alignment.CENTER,
                    loadingProcess.pivot.x,loadingProcess.pivot.y + loadingProcess.height/2.0f + paintLoading.getTextSize()*2,paintLoading);
        }
        canvas.restore();
    }
    /**
     * Sets the account and starts the spinner and the data chain. acc must not be null, because
     * its id and name are read right away.
     */
    public void updateAccount(GoogleSignInAccount acc)
    {
        account=acc; loading = true;
        // This uses the thread-pool executor because the animation loop runs while loading is
        // true. On AsyncTask's default serial executor, that loop would block the network tasks
        // queued after it, so loading would never clear.
        new LoadingAnimation().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // The chain runs FindScore, then FindBattle, then Leaderboard. loading is cleared at the
        // end of the chain, or earlier if the score lookup fails.
        new FindScoreAsyncTask().execute(account.getId(), account.getDisplayName());
        this.invalidate();
    }
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent)
    {
        float x=motionEvent.getX(),y=motionEvent.getY();
        // Drags are tracked only when the list is long enough to scroll, matching the check in
        // onDraw.
        if(match.size() > 4)
        {
            if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                touchDownY = y;
            }
            else if(motionEvent.getAction() == MotionEvent.ACTION_MOVE){
                if(touchDownY != 0){
                    // The new offset is the committed offset plus the drag distance, clamped by
                    // checkBorder. For example, with tempSliderY = -200, a press at 900 and a move
                    // to 700, the value before clamping is -400.
                    sliderY = slider.checkBorder(tempSliderY + (y - touchDownY));
                }
            }
            else if(motionEvent.getAction() == MotionEvent.ACTION_UP){
                if(touchDownY != 0){
                    // Commits the offset so the next drag continues from here instead of jumping
                    // back.
                    tempSliderY = sliderY;
                }
            }
        }
        // The menu buttons are checked first and in this order. The list below only sees a touch
        // that hit none of them.
        if(findmatch.touchSprite(x,y,motionEvent))
        {
            if(motionEvent.getAction() == MotionEvent.ACTION_UP)
            {
                // With no score yet, a match is not searched. Instead the score is requested
                // again, which also reruns the battle and leaderboard steps when it succeeds.
                if(scoreAccount!=-1)
                {
                    loading = true;
                    new LoadingAnimation().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    // The argument order (id, name, score) matches params[0..2] in
                    // FindMatchAsyncTask.
                    new FindMatchAsyncTask().execute(account.getId(),account.getDisplayName(),String.valueOf(scoreAccount));
                }
                else
                {
                    new FindScoreAsyncTask().execute(account.getId(), account.getDisplayName());
                    Task.alert(getContext(),"GET BAIBOTS DATA, PLEASE WAIT");
                }
            }
        }
        else if(history.touchSprite(x,y,motionEvent))
        {
            if(motionEvent.getAction() == MotionEvent.ACTION_UP)
            {
                page=2;
            }
        }
        else if(leaderboard.touchSprite(x,y,motionEvent))
        {
            if(motionEvent.getAction() == MotionEvent.ACTION_UP)
            {
                page=3;
            }
        }
        else if(page == 2)
        {
            // Maps the screen y into list coordinates by adding the scroll distance, mirroring the
            // translate in onDraw.
            y += (sliderY * -1);
            String getBattleID="";
            boolean cekCompleted = false, cekSet1 = false, cekSet2 = false,
                    cekPlayer1 = false, cekPlayer2 = false;
            for(int i = 0; i < match.size(); i++)
            {
                // Only the first entry under the finger is handled, and the break stops the search
                // for any action. Fields are read only on ACTION_UP, so other actions leave every
                // flag false.
                if(match.get(i).touchSprite(x,y,motionEvent))
                {
                    if(motionEvent.getAction() == MotionEvent.ACTION_UP)
                    {
                        // Parsing matches onDraw, including the underscore replacement, so a
                        // stored "PLAYER_1_SETTING" is compared here as "PLAYER 1 SETTING".
                        String[] data = matchData.get(i).split(";"); String onProgress = "";
                        for(int j=0;j<data.length;j++)
                        {
                            if(data[j].contains(" "))
                            {
                                String[] getData = data[j].split(" ");
                                String name = getData[0]; String value = "";
                                for(int k=1;k<getData.length;k++)
                                {
                                    if(k!=1)
                                    {
                                        value+=" ";
                                    }
                                    value += getData[k];
                                }
                                value = value.replace("_"," ");
                                if(name.equalsIgnoreCase("battleid"))
                                {
                                    getBattleID = value;
                                }
                                else if(name.equalsIgnoreCase("onprogress"))
                                {
                                    onProgress = value;if(onProgress.equalsIgnoreCase("COMPLETED")){cekCompleted = true;}
                                    else if(onProgress.equalsIgnoreCase("PLAYER 1 SETTING")){cekSet1 = true;}
                                    else if(onProgress.equalsIgnoreCase("PLAYER 2 SETTING")){cekSet2 = true;}
                                }
                                else if(name.equalsIgnoreCase("player1"))
                                {
                                    // The player slot is matched by display name, not by account
                                    // id.
                                    if(value.equalsIgnoreCase(account.getDisplayName())){cekPlayer1 = true;}
                                }
                                else if(name.equalsIgnoreCase("player2"))
                                {
                                    if(value.equalsIgnoreCase(account.getDisplayName())){cekPlayer2 = true;}
                                }
                            }
                        }
                    }
                    break;
                }
            }
            // A completed match loads its replay. Otherwise the setting screen opens only when the
            // match is waiting on the slot that the user holds.
            if(cekCompleted && !getBattleID.equalsIgnoreCase(""))
            {
                loading = true;
                new LoadingAnimation().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                new MultiplayerHistoryAsyncTask().execute(getBattleID);
            }
            else if(cekSet1 && cekPlayer1 && !getBattleID.equalsIgnoreCase(""))
            {
                loading = true;
                // The slot number is prefixed to the battle id, so battle 42 for player 1 is
                // passed as "1_42".
                Task.changeActivity(activity, MultiplayerArenaSettingActivity.class,
                        new IntentExtra("matchid","1_"+getBattleID));
            }
            else if(cekSet2 && cekPlayer2 && !getBattleID.equalsIgnoreCase(""))
            {
                loading = true;
                Task.changeActivity(activity, MultiplayerArenaSettingActivity.class,
                        new IntentExtra("matchid","2_"+getBattleID));
            }
        }
        this.invalidate();
        return true;
    }
    /**
     * Expects a reply with at least two space-separated tokens and passes the second one as the
     * match id. For example, "x 1_42" yields "1_42".
     */
    public void matchFound(String result)
    {
        String[] split = result.split(" ");
        Task.changeActivity(activity, MultiplayerArenaSettingActivity.class, new IntentExtra("matchid",split[1]));
    }
    /**
     * Builds a form-encoded body by URL-encoding each name and value in UTF-8 and joining the
     * pairs with "&". Pairs ("accountid", "a b") and ("score", "10") give
     * "accountid=a+b&score=10". An empty list gives "".
     */
    private String getQuery(List<NameValuePair> params) throws UnsupportedEncodingException
    {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (NameValuePair pair : params)
        {
            if (first)
            {
                first = false;
            }
            else
            {
                result.append("&");
            }
            try
            {
                result.append(URLEncoder.encode(pair.getName(), "UTF-8"));
                result.append("=");
                result.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
            }
            catch(UnsupportedEncodingException e)
            {
                // If encoding fails, the error is printed and the loop moves on to the next pair.
                e.printStackTrace();
            }
        }
        return result.toString();
    }
    /**
     * Posts the account id, name and score to the findMatch endpoint. On success it hands the
     * reply to matchFound, and on failure it shows an alert.
     */
    private class FindMatchAsyncTask extends AsyncTask<String,Void,String>
    {
        @Override
        protected String doInBackground(String... params)
        {
            String message = "";
            try
            {
                String link = Network.ipNetwork + "findMatch";
                URL url = new URL(link);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                List<NameValuePair> postData = new ArrayList<>();
                postData.add(new BasicNameValuePair("accountid", params[0]));
                postData.add(new BasicNameValuePair("accountname", params[1]));
                postData.add(new BasicNameValuePair("score", params[2]));
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                writer.write(getQuery(postData));
                writer.flush();
                writer.close();
                os.close();
                int responseCode = conn.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK)
                {
                    BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String inputLine;
                    // Only the last line of the reply is kept as the result.
                    while ((inputLine = in.readLine()) != null)
                    {
                        message = inputLine;
                        System.out.println("RESPONSE : " + inputLine);
                    }
                } else
                {
                    // Any non-200 status becomes the same failure marker that the exception
                    // handlers use.
                    message = "Gagal";
                }
            } catch (MalformedURLException e)
            {
                e.printStackTrace();
                message = "Gagal";
            } catch (IOException e)
            {
                e.printStackTrace();
                message = "Gagal";
            }
            return message;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }
        @Override
        protected void onPostExecute(String message)
        {
            super.onPostExecute(message);
            // Clearing loading ends the LoadingAnimation loop and hides the overlay, whatever the
            // outcome.
            loading = false;
            // The comparison ignores case and matches the marker set in doInBackground, so a reply
            // of exactly that word also counts as failure.
            if (message.equalsIgnoreCase("gagal"))
            {
                Task.alert(getContext(),"BAIBOTS FAILED FIND MATCH");
            }
            else
            {
                matchFound(message);
            }
        }
    }
    /**
     * Posts the account id and name to getScore and, on success, continues the chain with
     * FindBattleAsyncTask.
     */
    private class FindScoreAsyncTask extends AsyncTask<String,Void,String>
    {
        @Override
        protected String doInBackground(String... params)
        {
            String message = "";
            try
            {
                String link = Network.ipNetwork + "getScore";
                URL url = new URL(link);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                List<NameValuePair> postData = new ArrayList<>();
                postData.add(new BasicNameValuePair("accountid", params[0]));
                postData.add(new BasicNameValuePair("accountname", params[1]));
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                writer.write(getQuery(postData));
                writer.flush();
                writer.close();
                os.close();
                int responseCode = conn.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK)
                {
                    BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String inputLine;
                    while ((inputLine = in.readLine()) != null)
                    {
                        message = inputLine;
                        System.out.println("RESPONSE : "+inputLine);
                    }
                } else
                {
                    message = "Gagal";
                    System.out.println("RESPONSE : GAGAL");
                }
            } catch (MalformedURLException e)
            {
                e.printStackTrace();
                message = "Gagal";
            } catch (IOException e)
            {
                e.printStackTrace();
                message = "Gagal";
            }
            return message;
        }
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }
        @Override
        protected void onPostExecute(String message)
        {
            super.onPostExecute(message);
            // The chain stops here on failure, so loading must be cleared here or the overlay
            // would stay up.
            if (message.equalsIgnoreCase("gagal"))
            {
                System.out.println("BAIBOTS FAILED GET SCORE");
                loading = false;
            }
            else
            {
                // The score is the second space-separated token, so "score 120" sets scoreAccount
                // to 120. A reply without a space leaves it at -1, but the chain still continues.
                if(message.contains(" "))
                {
                    String[] datasplit = message.split(" ");scoreAccount = Integer.valueOf(datasplit[1]);
                }
                MultiplayerView.this.invalidate();
                new FindBattleAsyncTask().execute(account.getId());
            }
        }
    }
    private class FindBattleAsyncTask extends AsyncTask<String,Void,String>
    {
        // Filled off the UI thread, then put in place of match and matchData on it.
        ArrayList<FWButton> newMatch = new ArrayList<>();
        ArrayList<String> newMatchData = new ArrayList<>();
        @Override
        protected String doInBackground(String... params)
        {
            String message = "";
            try
            {
                String link = Network.ipNetwork + "getBattle";
                URL url = new URL(link);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                List<NameValuePair> postData = new ArrayList<>();
                postData.add(new BasicNameValuePair("accountid", params[0]));
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                writer.write(getQuery(postData));
                writer.flush();
                writer.close();
                os.close();
                int responseCode = conn.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK)
                {
                    BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String inputLine;
                    // index lays the buttons 230 units apart from y 400, so the third line (index
                    // 2) is at 860.
                    int index = 0;
                    System.out.println("CLEAR");
                    // The lists are cleared so that repeating this task on the same object cannot
                    // append to old results.
                    newMatch.clear(); newMatchData.clear();
                    while ((inputLine = in.readLine()) != null)
                    {
                        // The whole reply is kept with newlines. An empty reply leaves message as
                        // "", which is not the failure marker, so empty lists still replace the
                        // old ones.
                        message += inputLine + "\n";
                        System.out.println("RESPONSE : " + inputLine);
                        // Every line gets a button, even one without fields, so newMatch and
                        // newMatchData keep equal sizes.
                        newMatch.add(new FWButton("BATTLE1", new Position(Screen.adjustWidth(950), Screen.adjustHeight(400 + index * 230))));
                        index++;newMatchData.add(inputLine);
                        if(inputLine.contains(";"))
                        {
                            String[] datasplit = inputLine.split(";");
                            for(int i=0;i<datasplit.length;i++)
                            {
                                if(datasplit[i].contains(" "))
                                {
                                    String[] getData = datasplit[i].split(" ");
                                    String name = getData[0]; String value = "";
                                    for(int j=1;j<getData.length;j++)
                                    {
                                        if(j!=1)
                                        {
                                            value+=" ";
                                        }
                                        value += getData[j];
                                    }
                                    // Completed battles get the "BATTLE2" bitmap. The value here
                                    // is compared before any underscore replacement.
                                    if(name.equalsIgnoreCase("ONPROGRESS"))
                                    {
                                        if(value.equalsIgnoreCase("COMPLETED"))
                                        {
                                            newMatch.get(newMatch.size()-1).changeBmp("BATTLE2");
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else
                {
                    message = "Gagal";
                }
            }
            catch (MalformedURLException e)
            {
                e.printStackTrace();
                message = "Gagal";
            }
            catch (IOException e)
            {
                e.printStackTrace();
                message = "Gagal";
            }
            return message;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }
        @Override
        protected void onPostExecute(String message)
        {
            super.onPostExecute(message);
            // Only on success are both lists swapped in, together and on the UI thread, so onDraw
            // never sees them with different sizes.
            if (!message.equalsIgnoreCase("gagal")) { match = newMatch; matchData = newMatchData; }
            // The slider is rebuilt for the current count. For example, six entries give a range
            // end of 6 * 230 + 400 = 1780 design units.
            slider = new SliderTopBottom(Screen.adjustHeight(0), Screen.adjustHeight(match.size() * 230 + 400),
                    new Position(Screen.adjustWidth(75), Screen.adjustHeight(350)),
                    new Position(Screen.adjustWidth(75), Screen.adjustHeight(1100)));
            MultiplayerView.this.invalidate();
            // The leaderboard request runs even after a failed battle fetch.
            new LeaderboardAsyncTask().execute();
        }
    }
    /**
     * Posts an empty request to getLeaderboard, and on success replaces the leaderboard rows. As
     * the last task in the chain, it always clears loading.
     */
    private class LeaderboardAsyncTask extends AsyncTask<String,Void,String>
    {
        // Filled off the UI thread, then put in place of leaderboardRank on it.
        ArrayList<String> newRank = new ArrayList<>();
        @Override
        protected String doInBackground(String... params)
        {
            String message = "";
            try
            {
                String link = Network.ipNetwork + "getLeaderboard";
                URL url = new URL(link);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                // Nothing is written before the flush, so the POST body is empty.
                writer.flush();
                writer.close();
                os.close();
                int responseCode = conn.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK)
                {
                    BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String inputLine;
                    newRank.clear();
                    while ((inputLine = in.readLine()) != null)
                    {
                        message+=inputLine+"\n";
                        System.out.println("RESPONSE : " + inputLine);
                        // Each line is one entry, and its position in the reply becomes its rank
                        // number on page 3.
                        newRank.add(inputLine);
                    }
                } else
                {
                    message = "Gagal";
                }
            }
            catch (MalformedURLException e)
            {
                e.printStackTrace();
                message = "Gagal";
            }
            catch (IOException e)
            {
                e.printStackTrace();
                message = "Gagal";
            }
            return message;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }
        @Override
        protected void onPostExecute(String message)
        {
            super.onPostExecute(message);
            // On failure the previous leaderboard stays on screen.
            if (!message.equalsIgnoreCase("gagal")) leaderboardRank = newRank;
            loading = false;
            MultiplayerView.this.invalidate();
        }
    }
    /**
     * Fetches one battle's replay by id from readMultiplayer, loads it into BattleHistory, and
     * then opens the arena activity.
     */
    private class MultiplayerHistoryAsyncTask extends AsyncTask<String,Void,String>
    {
        @Override
        protected String doInBackground(String... params)
        {
            String message = "";
            try {
                String link = Network.ipNetwork + "readMultiplayer";
                URL url = new URL(link);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                List<NameValuePair> postData = new ArrayList<>();
                postData.add(new BasicNameValuePair("id", params[0]));
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                writer.write(getQuery(postData));
                writer.flush();
                writer.close();
                os.close();
                int responseCode = conn.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    // time stays -1 until the first "TIME" line is read.
                    String inputLine; int time = -1;
                    ArrayList<String>info = new ArrayList<>();
                    System.out.println(params[0] + ".txt");
                    // BattleHistory is cleared first so it holds only this battle.
                    BattleHistory.clear();
                    while ((inputLine = in.readLine()) != null) {
                        message = inputLine;
                        System.out.println(inputLine);
                        // The reply is read in blocks. "TIME n" starts a fresh list, the lines
                        // that follow are collected, and "END" stores them under n. The lines
                        // "TIME 3", "a", "END" call BattleHistory.add(3, ["a"]).
                        if(inputLine.length() >= 4 && inputLine.substring(0,4).equals("TIME"))
                        {
                            info = new ArrayList<>();
                            time = Integer.valueOf(inputLine.split(" ")[1]);
                        }
                        else if(inputLine.length() >= 3 && inputLine.substring(0,3).equals("END"))
                        {
                            BattleHistory.add(time,info);
                        }
                        else
                        {
                            info.add(inputLine);
                        }
                    }
                } else
                {
                    message = "Gagal";
                }
            }
            catch (MalformedURLException e)
            {
                e.printStackTrace();
                message = "Gagal";
            }
            catch (IOException e)
            {
                e.printStackTrace();
                message = "Gagal";
            }
            return message;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }
        @Override
        protected void onPostExecute(String message) {
            super.onPostExecute(message);
            // loading is cleared on both paths, which ends the spinner loop.
            loading = false;
            if (message.equalsIgnoreCase("gagal"))
            {
                System.out.println("BAIBOTS FAILED GET SCORE");
            } else
            {
                // The Handler is created on the UI thread in onPostExecute, so the activity change
                // runs there about 1000 ms later.
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Task.changeActivity(activity,MultiplayerArenaActivity.class,new IntentExtra("arenaIndex",3));
                    }
                }, 1000);
                MultiplayerView.this.invalidate();
            }
        }
    }
    /**
     * Calls postInvalidate, which can be used from a background thread, about every 10 ms while
     * loading is true. Each redraw advances the spinner by one degree, so it turns roughly 100
     * degrees per second.
     */
    private class LoadingAnimation extends AsyncTask<Void, Integer, Void>{
        @Override
        protected Void doInBackground(Void... voids) {
            try
            {
                // The loop ends on the first check after a task sets loading to false, so a new
                // LoadingAnimation is needed each time the overlay is shown.
                while(loading)
                {
                    Thread.sleep(10);
                    postInvalidate();
                }
            }
            catch(InterruptedException e)
            {
                e.printStackTrace();
            }
            return null;
        }
    }
}
