/*
 * Builds the fixed arena layouts. Each branch creates an Arena with a layout number, the starting
 * time from GameSetting.time cut to an int, and an objective. It then adds bots, resources and
 * bases, and ends with refreshTeams. getTutorial covers layouts 0 and 1, and get covers 0 to 9;
 * any other number passes every branch and returns null. Each entity takes its index from the
 * arena's matching total just before it is added, so the order of the add calls fixes the indices.
 * Team and colour are separate arguments, so one team can mix colours.
 */
package com.willy.baibots.battle;

import com.willy.baibots.framework.Position;

public class ArenaData {
	
	/**
	 * Returns null for any i other than 0 or 1. Both tutorial arenas pass 0 as their arena index,
	 * which is the value BattleProcess.win adds one to when it unlocks the next map.
	 */
	public static Arena getTutorial(int i){
		Arena arena=null;
		// One-on-one RESOURCE tutorial. Each bot starts halfway between its own base and the
		// single resource: base at x=1000, bot at 1500, resource at 2000.
		if(i==0){
			arena=new Arena(0,(int)GameSetting.time,ArenaObjective.RESOURCE);
			// Left-side bots get heading 90 and right-side bots 270, the same mirrored pair used
			// by every two-sided layout below.
			arena.add(new Bot(arena.totalBot(),"TEAM_1","BLUE",new Position(1500,2000),90f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_2","RED",new Position(2500,2000),270f,"ASSAULT",arena));
			arena.add(new Resource(arena.totalResource(), new Position(2000,2000), arena));
			arena.add(new Base(arena.totalBase(), "TEAM_1", "BLUE", new Position(1000,2000), arena));
			arena.add(new Base(arena.totalBase(), "TEAM_2", "RED", new Position(3000,2000), arena));
			// Every branch calls refreshTeams as its last step, after all bots and bases are in
			// the arena.
			arena.refreshTeams();
		}
		else if(i==1){
			// Every DESTROY layout in this file adds bots only, with no resource or base.
			arena=new Arena(0,(int)GameSetting.time,ArenaObjective.DESTROY);
			arena.add(new Bot(arena.totalBot(),"TEAM_1","BLUE",new Position(1500,2000),90f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_2","RED",new Position(2500,2000),270f,"ASSAULT",arena));
			arena.refreshTeams();
		}
		return arena;
	}
	
	/**
	 * Returns null for any i outside 0 to 9; in every branch the number passed to the Arena
	 * constructor equals i.
	 */
	public static Arena get(int i){
		Arena arena=null;
		if(i==0){
			// Two bots per team flank their own base: the bases sit on y=2000 at x=1000 and
			// x=3000, and the bots stand 200 above and below them at the same x.
			arena=new Arena(0,(int)GameSetting.time,ArenaObjective.RESOURCE);
			arena.add(new Bot(arena.totalBot(),"TEAM_1","BLUE",new Position(1000,1800),90f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_1","BLUE",new Position(1000,2200),90f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_2","RED",new Position(3000,1800),270f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_2","RED",new Position(3000,2200),270f,"ASSAULT",arena));
			arena.add(new Resource(arena.totalResource(), new Position(2000,2000), arena));
			arena.add(new Base(arena.totalBase(), "TEAM_1", "BLUE", new Position(1000,2000), arena));
			arena.add(new Base(arena.totalBase(), "TEAM_2", "RED", new Position(3000,2000), arena));
			arena.refreshTeams();
		}
		else if(i==1){
			// Three-a-side DESTROY layout, with each side's bots in a column at y=1800, 2000 and
			// 2200.
			arena=new Arena(1,(int)GameSetting.time,ArenaObjective.DESTROY);
			arena.add(new Bot(arena.totalBot(),"TEAM_1","BLUE",new Position(1000,1800),90f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_1","BLUE",new Position(1000,2000),90f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_1","BLUE",new Position(1000,2200),90f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_2","RED",new Position(3000,1800),270f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_2","RED",new Position(3000,2000),270f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_2","RED",new Position(3000,2200),270f,"ASSAULT",arena));
			arena.refreshTeams();
		}
		else if(i==2){
			arena=new Arena(2,(int)GameSetting.time,ArenaObjective.RESOURCE);
			// Three resources are spread 500 apart along x=2000, and the bots stand 100 above and
			// below y=2000.
			arena.add(new Bot(arena.totalBot(),"TEAM_1","BLUE",new Position(1000,1900),90f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_1","BLUE",new Position(1000,2100),90f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_2","RED",new Position(3000,1900),270f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_2","RED",new Position(3000,2100),270f,"ASSAULT",arena));
			arena.add(new Resource(arena.totalResource(), new Position(2000,1500), arena));
			arena.add(new Resource(arena.totalResource(), new Position(2000,2000), arena));
			arena.add(new Resource(arena.totalResource(), new Position(2000,2500), arena));
			arena.add(new Base(arena.totalBase(), "TEAM_1", "BLUE", new Position(1000,2000), arena));
			arena.add(new Base(arena.totalBase(), "TEAM_2", "RED", new Position(3000,2000), arena));
			arena.refreshTeams();
		}
		else if(i==3){
			arena=new Arena(3,(int)GameSetting.time,ArenaObjective.RESOURCE);
			// Each team has two bots 500 in front of its own base plus one bot on the enemy base.
			// The third TEAM_1 bot starts at (3000,2000), the TEAM_2 base position, with the
			// right-side heading 270. The third TEAM_2 bot starts on the TEAM_1 base at
			// (1000,2000) with heading 90.
			arena.add(new Bot(arena.totalBot(),"TEAM_1","BLUE",new Position(1500,1900),90f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_1","BLUE",new Position(1500,2100),90f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_1","BLUE",new Position(3000,2000),270f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_2","RED",new Position(2500,1900),270f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_2","RED",new Position(2500,2100),270f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_2","RED",new Position(1000,2000),90f,"ASSAULT",arena));
			arena.add(new Resource(arena.totalResource(), new Position(2000,1500), arena));
			arena.add(new Resource(arena.totalResource(), new Position(2000,2000), arena));
			arena.add(new Resource(arena.totalResource(), new Position(2000,2500), arena));
			arena.add(new Base(arena.totalBase(), "TEAM_1", "BLUE", new Position(1000,2000), arena));
			arena.add(new Base(arena.totalBase(), "TEAM_2", "RED", new Position(3000,2000), arena));
			arena.refreshTeams();
		}
		else if(i==4){
			arena=new Arena(4,(int)GameSetting.time,ArenaObjective.DESTROY);
			arena.add(new Bot(arena.totalBot(),"TEAM_1","BLUE",new Position(1000,2000),90f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_1","BLUE",new Position(1000,2200),90f,"ASSAULT",arena));
			// This bot is coloured GREEN while its teammates are BLUE, yet it is still passed
			// TEAM_1 as its team.
			arena.add(new Bot(arena.totalBot(),"TEAM_1","GREEN",new Position(1000,1800),90f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_2","RED",new Position(3000,2000),270f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_2","RED",new Position(3000,2200),270f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_2","RED",new Position(3000,1800),270f,"ASSAULT",arena));
			arena.refreshTeams();
		}
		else if(i==5){
			// Same six bots as layout 4, including the GREEN TEAM_1 bot, with three centre
			// resources and two bases added for the RESOURCE objective.
			arena=new Arena(5,(int)GameSetting.time,ArenaObjective.RESOURCE);
			arena.add(new Bot(arena.totalBot(),"TEAM_1","BLUE",new Position(1000,2000),90f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_1","BLUE",new Position(1000,2200),90f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_1","GREEN",new Position(1000,1800),90f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_2","RED",new Position(3000,2000),270f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_2","RED",new Position(3000,2200),270f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_2","RED",new Position(3000,1800),270f,"ASSAULT",arena));
			arena.add(new Resource(arena.totalResource(), new Position(2000,1500), arena));
			arena.add(new Resource(arena.totalResource(), new Position(2000,2000), arena));
			arena.add(new Resource(arena.totalResource(), new Position(2000,2500), arena));
			arena.add(new Base(arena.totalBase(), "TEAM_1", "BLUE", new Position(1000,2000), arena));
			arena.add(new Base(arena.totalBase(), "TEAM_2", "RED", new Position(3000,2000), arena));
			arena.refreshTeams();
		}
		else if(i==6){
			arena=new Arena(6,(int)GameSetting.time,ArenaObjective.DESTROY);
			arena.add(new Bot(arena.totalBot(),"TEAM_1","BLUE",new Position(1000,1800),90f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_1","BLUE",new Position(1000,2200),90f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_2","RED",new Position(3000,1800),270f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_2","RED",new Position(3000,2200),270f,"ASSAULT",arena));
			// A third team starts at y=1000 with heading 180, its two bots 200 either side of
			// x=2000.
			arena.add(new Bot(arena.totalBot(),"TEAM_3","GREEN",new Position(1800,1000),180f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_3","GREEN",new Position(2200,1000),180f,"ASSAULT",arena));
			arena.refreshTeams();
		}
		else if(i==7){
			arena=new Arena(7,(int)GameSetting.time,ArenaObjective.RESOURCE);
			arena.add(new Bot(arena.totalBot(),"TEAM_1","BLUE",new Position(1000,1800),90f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_1","BLUE",new Position(1000,2200),90f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_2","RED",new Position(3000,1800),270f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_2","RED",new Position(3000,2200),270f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_3","GREEN",new Position(1800,1000),180f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_3","GREEN",new Position(2200,1000),180f,"ASSAULT",arena));
			// Four resources: one at (2000,1500) toward the TEAM_3 base at (2000,1000), and three
			// across y=2000 at x=1500, 2000 and 2500.
			arena.add(new Resource(arena.totalResource(), new Position(2000,1500), arena));
			arena.add(new Resource(arena.totalResource(), new Position(1500,2000), arena));
			arena.add(new Resource(arena.totalResource(), new Position(2000,2000), arena));
			arena.add(new Resource(arena.totalResource(), new Position(2500,2000), arena));
			arena.add(new Base(arena.totalBase(), "TEAM_1", "BLUE", new Position(1000,2000), arena));
			arena.add(new Base(arena.totalBase(), "TEAM_2", "RED", new Position(3000,2000), arena));
			arena.add(new Base(arena.totalBase(), "TEAM_3", "GREEN", new Position(2000,1000), arena));
			arena.refreshTeams();
		}
		else if(i==8){
			arena=new Arena(8,(int)GameSetting.time,ArenaObjective.RESOURCE);
			// TEAM_1 bots start in the corners near (1000,1000) and (3000,3000), and TEAM_2 near
			// (3000,1000) and (1000,3000). Each corner pair has its own diagonal heading: 135,
			// 315, 225 and 45.
			arena.add(new Bot(arena.totalBot(),"TEAM_1","BLUE",new Position(1200,1000),135f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_1","BLUE",new Position(1000,1200),135f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_1","GREEN",new Position(2800,3000),315f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_1","GREEN",new Position(3000,2800),315f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_2","RED",new Position(2800,1000),225f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_2","RED",new Position(3000,1200),225f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_2","RED",new Position(1200,3000),45f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_2","RED",new Position(1000,2800),45f,"ASSAULT",arena));
			// Five resources form a plus around (2000,2000), each arm 500 from the centre.
			arena.add(new Resource(arena.totalResource(), new Position(2000,1500), arena));
			arena.add(new Resource(arena.totalResource(), new Position(1500,2000), arena));
			arena.add(new Resource(arena.totalResource(), new Position(2000,2000), arena));
			arena.add(new Resource(arena.totalResource(), new Position(2500,2000), arena));
			arena.add(new Resource(arena.totalResource(), new Position(2000,2500), arena));
			// Each team gets two bases, 400 apart on the centre diagonal that joins its own
			// starting corners. TEAM_1's bases at (1800,1800) and (2200,2200) cross TEAM_2's at
			// (1800,2200) and (2200,1800).
			arena.add(new Base(arena.totalBase(), "TEAM_1", "BLUE", new Position(1800,1800), arena));
			arena.add(new Base(arena.totalBase(), "TEAM_1", "BLUE", new Position(2200,2200), arena));
			arena.add(new Base(arena.totalBase(), "TEAM_2", "RED", new Position(1800,2200), arena));
			arena.add(new Base(arena.totalBase(), "TEAM_2", "RED", new Position(2200,1800), arena));
			arena.refreshTeams();
		}
		else if(i==9){
			arena=new Arena(9,(int)GameSetting.time,ArenaObjective.DESTROY);
			// Four teams: TEAM_1 at x=1000, TEAM_2 at x=3000, TEAM_3 at y=1000 with heading 180,
			// and TEAM_4 at y=3000 with heading 0.
			arena.add(new Bot(arena.totalBot(),"TEAM_1","BLUE",new Position(1000,1800),90f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_1","BLUE",new Position(1000,2200),90f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_2","RED",new Position(3000,1800),270f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_2","RED",new Position(3000,2200),270f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_3","GREEN",new Position(1800,1000),180f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_3","GREEN",new Position(2200,1000),180f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_4","YELLOW",new Position(1800,3000),0f,"ASSAULT",arena));
			arena.add(new Bot(arena.totalBot(),"TEAM_4","YELLOW",new Position(2200,3000),0f,"ASSAULT",arena));
			arena.refreshTeams();
		}
		return arena;
	}
	
	
}
