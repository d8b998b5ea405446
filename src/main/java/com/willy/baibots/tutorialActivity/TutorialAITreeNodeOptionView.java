/*
 * A modal dialog that lists the choices for one slot of an action node as a grid of icon buttons,
 * draws them over a dimmed screen, and turns touches into a picked option name or a filter list.
 * All of its state is static, so it holds one dialog at a time. initialize must run before onDraw
 * or either touch handler, because it builds the paints, positions and buttons and clears the
 * lists left by the previous dialog. The choices come from TutorialAITreeNodeActionView's current
 * action, target and filters. In filter mode, each touched button cycles through off, included and
 * negated, and the Done button returns the collected filters.
 */
package com.willy.baibots.tutorialActivity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.willy.baibots.framework.Alignment;
import com.willy.baibots.framework.FWButton;
import com.willy.baibots.framework.Font;
import com.willy.baibots.framework.Position;
import com.willy.baibots.framework.Screen;
import com.willy.baibots.framework.Sprite;
import com.willy.baibots.framework.Task;
import com.willy.baibots.systemAI.Filter;
import com.willy.baibots.systemAI.Option;

import java.util.ArrayList;

public class TutorialAITreeNodeOptionView {
	static float width, height;
	static Position canvasPos;
	static Sprite title, bgcontent;
	static FWButton btnDone;
	static Paint paintBg, paintTitle, paintText, paintButton;
	/**
	 * bgOption and optionList share indexes: entry i of each belongs to the same choice, and both
	 * are filled together in initialize.
	 */
	static ArrayList<FWButton> bgOption    = new ArrayList<FWButton>();
	static ArrayList<Sprite>   optionList  = new ArrayList<Sprite>();
	/**
	 * Filters picked by touches in the current dialog, built up by onFilterTouchEvent and cleared
	 * by each initialize.
	 */
	static ArrayList<Filter>   filters     = new ArrayList<Filter>();
	static String optionName;
	
	/**
	 * With a type other than "ACTION", or an optionName outside the four handled ones, the lists
	 * stay empty and the dialog shows no choices.
	 */
	public static void initialize(Context context,String type,String optionName){
		width 	   = Screen.adjustWidth(2000);
		height 	   = Screen.adjustHeight(1250);
		// Centres the panel on the device, and both touch handlers subtract this offset to turn
		// screen coordinates into panel coordinates.
		canvasPos  = new Position((Screen.deviceWidth/2)-(width/2),(Screen.deviceHeight/2)-(height/2));
		title      = new Sprite("DIALOGNODE_TITLE", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(50)));
		bgcontent   = new Sprite("DIALOGNODE_BGFULL", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(674)));
		paintBg    = Task.paintBlackBG();
		paintTitle = Task.paint(Color.BLACK, Screen.adjustHeight(100), Font.get(context,"good times rg"));
		paintText  = Task.paint(Color.BLACK, Screen.adjustHeight(25), Font.get(context,"good times rg"));
		paintButton  = Task.paint(Color.BLACK, Screen.adjustHeight(50), Font.get(context,"good times rg"));
		
		btnDone    = new FWButton("DIALOGNODE_DONE", new Position(Screen.adjustWidth(1700), Screen.adjustHeight(1100)),"DONE");
		
		TutorialAITreeNodeOptionView.optionName = optionName;
		bgOption.clear();
		optionList.clear();
		filters.clear();
		ArrayList<String> arrayText=new ArrayList<String>();
		
		if(type.equals("ACTION")){
			if(optionName.equals("ACTION")){ //Choose all action
				arrayText     = Option.getListAction();
			}else if(optionName.equals("TARGET")){ //Choose available option for target
				// Reads TutorialAITreeNodeActionView's static action, target and filters, so that
				// view must already hold them before this dialog opens on TARGET, PRIORITY or
				// FILTERS.
				arrayText     = Option.getListTarget(TutorialAITreeNodeActionView.action.name);
			}else if(optionName.equals("PRIORITY")){ //Choose priority
				arrayText     = Option.getListPriority(TutorialAITreeNodeActionView.target.name,false);
			}else if(optionName.equals("FILTERS")){ //Choose filters
				arrayText  	  = Option.getListFilters(TutorialAITreeNodeActionView.target.name);
			}
			
			for(int i=0;i<arrayText.size();i++){
				// Lays out a grid seven columns wide with 250 units between cells. For example,
				// i=9 gives column 2 and row 1, which is x=750 and y=550 before scaling.
				FWButton btn       = new FWButton("DIALOGNODE_BGICON", new Position(Screen.adjustWidth((i%7)*250+250), Screen.adjustHeight((i/7)*250+300)),arrayText.get(i));
				if(optionName.equals("FILTERS")){
					// Pre-marks filters the node already has: a negated filter gets the CLICKED2
					// bitmap and a plain one gets CLICKED.
					ArrayList<Filter> currentFilter = Option.splitFilter(TutorialAITreeNodeActionView.filters.getFilters());
					for(Filter f: currentFilter){
						if(f.name.equals(arrayText.get(i))&&f.not){
							btn.changeBmp("DIALOGNODE_BGICON_CLICKED2");
						}else if(f.name.equals(arrayText.get(i))){
							btn.changeBmp("DIALOGNODE_BGICON_CLICKED");
						} 	
					}
				}
				bgOption.add(btn);
				// The icon sprite is built with its button and an offset of 0,-20, which places it
				// in relation to that button's cell.
				optionList.add(new Sprite(Option.getBitmapName(arrayText.get(i), "NORMAL"), new Position(0, Screen.adjustHeight(-20)),btn));
			} 
		}
	}
	
	/**
	 * The dim rectangle is drawn before the translate so that it covers the whole device. Icons
	 * are drawn after the buttons so that they appear on top, and Done appears only in filter
	 * mode.
	 */
	protected static void onDraw(Canvas canvas) {
		canvas.save();
		canvas.drawRect(new RectF(0,0,Screen.deviceWidth,Screen.deviceHeight),paintBg);
		canvas.translate(canvasPos.x, canvasPos.y);
		title.draw(canvas);
		Task.drawText(canvas,"CHOOSE NODE",Alignment.CENTER,title.pivot.x,title.pivot.y,paintTitle);
		bgcontent.draw(canvas);
		
		for(int i=0;i<bgOption.size();i++){
			FWButton button = bgOption.get(i);
			button.draw(canvas, TutorialAITreeNodeOptionView.paintText,Alignment.BOTTOMMIDDLE);
		}
		
		for(Sprite sp:optionList){
			sp.draw(canvas);
		}
		
		if(optionName.equals("FILTERS")){
			btnDone.draw(canvas, paintButton);
		}
		
		canvas.restore();
	}
	
	/**
	 * Returns the touched button's label on ACTION_UP and "" for any other touch, including DOWN
	 * and MOVE over a button.
	 */
	public static String onTouchEvent(MotionEvent event) {
		float touchX = -1*canvasPos.x+event.getX();
		float touchY = -1*canvasPos.y+event.getY(); 
		String selectedOption = "";
		for(FWButton btn:bgOption){
			if(btn.touchSprite(touchX, touchY, event)){
				if(event.getAction()==MotionEvent.ACTION_UP) {
					selectedOption = btn.name;
					return selectedOption;
				}
			}
		}
		return selectedOption;
	}

	/**
	 * Each ACTION_UP over a button advances it one step: DIALOGNODE_BGICON adds
	 * Filter(name,false), CLICKED turns that entry into Filter(name,true), and CLICKED2 removes
	 * it. The method returns a list only when Done is released in FILTERS mode, and null
	 * otherwise.
	 */
	public static ArrayList<Filter> onFilterTouchEvent(MotionEvent event) {
		float touchX = -1*canvasPos.x+event.getX();
		float touchY = -1*canvasPos.y+event.getY(); 
		for(FWButton btn:bgOption){
			if(btn.touchSprite(touchX, touchY)){
				if(event.getAction()==MotionEvent.ACTION_UP) {
					if(btn.bmpname.equals("DIALOGNODE_BGICON")){
						filters.add(new Filter(btn.name,false));
						btn.bmpname="DIALOGNODE_BGICON_CLICKED";
					}else if(btn.bmpname.equals("DIALOGNODE_BGICON_CLICKED")){
						for(int i=0;i<filters.size();i++){
							if(filters.get(i).name.equals(btn.name)){
								filters.set(i,new Filter(filters.get(i).name,true));
								btn.bmpname="DIALOGNODE_BGICON_CLICKED2";
								break;
							}
						}
					}else if(btn.bmpname.equals("DIALOGNODE_BGICON_CLICKED2")){
						for(int i=0;i<filters.size();i++){
							if(filters.get(i).name.equals(btn.name)){
								filters.remove(i);
								btn.bmpname="DIALOGNODE_BGICON";
								break;
							}
						}
					}
				}
			}
		}
		
		if(optionName.equals("FILTERS")){
			if(btnDone.touchSprite(touchX, touchY, event)){
				if(event.getAction()==MotionEvent.ACTION_UP) {
					// The collected entries go through Option.combineFilter and then
					// Option.sortFilter before being handed back.
					ArrayList<Filter> finalFilter = Option.combineFilter(filters);
					finalFilter = Option.sortFilter(finalFilter);
					return finalFilter;
				}
			}
		}else{
			// Outside filter mode this method never returns anything but null.
			return null;
		}
		
		return null;
	}
}
