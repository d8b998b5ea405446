/*
 * Holds every object of one battle (bots, resources, bases, bullets, explosives and teams) and
 * serves both live play and replay. In live play the add methods give each new object the next
 * list index and append a CREATE line to a pending log. get() then drains that log, plus each
 * object's changed info, into one frame ending with END. In replay, set() and setLast() parse
 * frames from BattleHistory and rebuild or update objects by those indexes, so logged indexes must
 * match list positions. checkConditionWin() decides when the battle ends and picks the winner by
 * team score.
 */
package com.willy.baibots.battle;

import android.graphics.Canvas;

import com.willy.baibots.framework.Position;

import java.util.ArrayList;
import java.util.Iterator;

public class Arena {
    /**
     * addBot passes the current size as the new bot's index, so a bot's index equals its position
     * here; replay updates rely on that when they call get(index). The same holds for resources,
     * bases, bullets and explosives.
     */
    private ArrayList<Bot> bots = new ArrayList<>();
    private ArrayList<Resource> resources = new ArrayList<>();
    private ArrayList<Base> bases = new ArrayList<>();
    private ArrayList<Bullet> bullets = new ArrayList<>();
    private ArrayList<Explosive> explosives = new ArrayList<>();
    private ArrayList<Team> teams = new ArrayList<>();
    public String test = "";

    private int index;
    /**
     * Counts down: checkConditionWin ends the battle at zero or below. In replay it is the key
     * used to fetch a frame from BattleHistory.
     */
    private int time;
    private ArenaObjective objective;
    /**
     * CREATE, WINNER and FINISH lines logged since the last get(), which emits and clears them.
     */
    private ArrayList<String> info = new ArrayList<>();
    private boolean finish;
    private Team winner;

    /**
     * Objects are filled in afterwards, either through the add methods in live play or through
     * set()/setLast() in replay.
     */
    public Arena(int index, int time, ArenaObjective objective) {
        this.index = index;
        this.time = time;
        this.bots.clear();
        this.resources.clear();
        this.bases.clear();
        this.bullets.clear();
        this.explosives.clear();
        this.teams.clear();
        this.objective = objective;
        this.finish = false;
        this.winner = null;
        this.info.clear();
    }

    /**
     * Creates a Team for each team name found on a bot or base that has none yet. Unlike addTeam,
     * this logs no CREATE TEAM line. Objects added with the protected add overloads get no team
     * until this runs.
     */
    protected void refreshTeams() {
        for (Bot b : this.bots) {
            Team team = findTeam(b.team);
            if (team == null) {
                this.teams.add(new Team(b.team));
            }
        }
        for (Base b : this.bases) {
            Team team = findTeam(b.team);
            if (team == null) {
                this.teams.add(new Team(b.team));
            }
        }

        // Additional Objective Settings
        if (this.objective == ArenaObjective.DESTROY) {
            addScoreDestroy();
        }
    }

    /**
     * Overwrites each team's score with its count of bots that still exist; for example, a team
     * with three bots, one of them gone, scores 2.
     */
    private void addScoreDestroy() {
        for (Team t : this.teams) {
            int score = 0;
            for (Bot b : this.bots) {
                if (b.team.equals(t.name) && b.isExist()) {
                    score++;
                }
            }
            t.score = score;
        }
    }

    /**
     * Unlike addBot, this assigns no index, logs nothing and creates no team, so the bot never
     * shows up in a replay's CREATE lines.
     */
    protected void add(Bot bot) {
        this.bots.add(bot);
    }

    protected void add(Resource resource) {
        this.resources.add(resource);
    }

    protected void add(Base base) {
        this.bases.add(base);
    }

    public int totalBot() {
        return this.bots.size();
    }

    public int totalResource() {
        return this.resources.size();
    }

    public int totalBase() {
        return this.bases.size();
    }

    /**
     * Counts only bots that still exist and whose colour is exactly "BLUE"; destroyed player bots
     * are left out.
     */
    public int totalPlayerBot() {
        int ctr = 0;
        for (Bot b : this.bots) {
            if (b.isExist() && b.botColor.equals("BLUE")) {
                ctr++;
            }
        }
        return ctr;
    }

    /**
     * Draw order sets layering: bases, resources, bullets, bots, then explosives on top. For
     * bullets and explosives, any exception while iterating, such as
     * ConcurrentModificationException if the list grows meanwhile, is printed, and the rest of
     * that list is skipped for this draw.
     */
    public void draw(Canvas canvas) {
        for (Base b : this.bases) {
            if (b.isExist()) {
                b.draw(canvas);
            }
        }
        for (Resource r : this.resources) {
            if (r.isExist()) {
                r.draw(canvas);
            }
        }
        try {
            Iterator<Bullet> iterator = this.bullets.iterator();
            while (iterator.hasNext()) {
                Bullet b = iterator.next();
                if (b.isExist()) {
                    b.draw(canvas);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (Bot b : this.bots) {
            if (b.isExist()) {
                b.draw(canvas);
            }
        }
        try {
            Iterator<Explosive> iterator = this.explosives.iterator();
            while (iterator.hasNext()) {
                Explosive e = iterator.next();
                // Explosives are never removed here; they stop drawing once their animation flag
                // is set.
                if (!e.finishAnimation) {
                    e.draw(canvas);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear search by exact name; returns the first match, or null when no team has that name.
     */
    public Team findTeam(String teamName) {
        for (Team team : teams) {
            if (team.name.equals(teamName)) {
                return team;
            }
        }
        return null;
    }

    public ArenaObjective getObjective() {
        return this.objective;
    }

    public int getIndex() {
        return this.index;
    }

    public Resource getResource(int index) {
        return this.resources.get(index);
    }

    public Bot getBot(int index) {
        return this.bots.get(index);
    }

    public Base getBase(int index) {
        return this.bases.get(index);
    }

    /**
     * Returns the live list, not a copy, so any change a caller makes alters the arena itself.
     */
    public ArrayList<Resource> getResources() {
        return this.resources;
    }

    public ArrayList<Bot> getBots() {
        return this.bots;
    }

    public ArrayList<Base> getBases() {
        return this.bases;
    }

    public ArrayList<Bullet> getBullets() {
        return this.bullets;
    }

    public ArrayList<Explosive> getExplosives() {
        return this.explosives;
    }

    /**
     * Gives the first N bots in list order entries 0 to N-1 of the chosen indexes, where N is the
     * count of existing BLUE bots. N is recounted on every pass, and the argument needs at least N
     * entries or get(i) throws.
     */
    public void setBotAITree(ArrayList<Integer> chosenAITreeIndex) {
        for (int i = 0; i < totalPlayerBot(); i++) {
            this.bots.get(i).setAI(chosenAITreeIndex.get(i));
        }
    }

    public int getTime() {
        return this.time;
    }

    public void setTime(int newTime) {
        this.time = newTime;
    }

    public ArrayList<Team> getTeams() {
        return this.teams;
    }

    public Team getTeam(int index) {
        return this.teams.get(index);
    }

    /**
     * Joins scores in team-list order; for example, scores 3 and 1 give "3 - 1", and no teams give
     * an empty string.
     */
    public String getScores() {
        String result = "";
        for (Team t : this.teams) {
            if (result.equals("")) {
                result += t.score;
            } else {
                result += " - " + t.score;
            }
        }
        return result;
    }

    public boolean getFinish() {
        return this.finish;
    }

    /**
     * Always appends a new Team, even if one with this name exists. The CREATE TEAM line lets a
     * replay rebuild it.
     */
    public Team addTeam(String teamName) {
        Team team = new Team(teamName);
        this.teams.add(team);
        this.info.add("CREATE TEAM " + teamName);
        return team;
    }

    /**
     * The CREATE line lists fields in the order set() reads them back (split[2] to split[7]).
     * Since lines are split on single spaces, the team, colour, type and pivot text must each
     * contain no space. A new team's CREATE TEAM line is logged after the bot's line.
     */
    public Bot addBot(String team, String botColor, Position pivot, float rotation, String botType) {
        Bot bot = new Bot(this.bots.size(), team, botColor, pivot, rotation, botType, this);
        this.bots.add(bot);
        this.info.add("CREATE BOT " + bot.index + " " + team + " " + botColor + " " + pivot + " " + rotation + " " + botType);
        if (findTeam(team) == null) {
            addTeam(team);
        }
        return bot;
    }

    /**
     * The resource's index is the list size before adding, and its CREATE line carries the index
     * and pivot that set() reads back as split[2] and split[3].
     */
    public Resource addResource(Position pivot) {
        Resource resource = new Resource(this.resources.size(), pivot, this);
        this.resources.add(resource);
        this.info.add("CREATE RESOURCE " + resource.index + " " + pivot);
        return resource;
    }

    /**
     * Same pattern as addBot: index from list size, CREATE BASE logged, and a team created only
     * when the name is unknown.
     */
    public Base addBase(String team, String baseColor, Position pivot) {
        Base base = new Base(this.bases.size(), team, baseColor, pivot, this);
        this.bases.add(base);
        this.info.add("CREATE BASE " + base.index + " " + team + " " + baseColor + " " + pivot);
        if (findTeam(team) == null) {
            addTeam(team);
        }
        return base;
    }

    /**
     * Bullet fields are logged in the order set() parses them: index, from, target, team, colour,
     * rotation.
     */
    public Bullet addBullet(Position from, Position target, String team, String bulletColor, float rotation) {
        Bullet bullet = new Bullet(this.bullets.size(), from, target, team, bulletColor, rotation, this);
        this.bullets.add(bullet);
        this.info.add("CREATE BULLET " + bullet.index + " " + from + " " + target + " " + team + " " + bulletColor + " " + rotation);
        return bullet;
    }

    /**
     * Each explosive gets the next index and is logged so a replay can recreate it before any
     * EXPLOSIVE update refers to it.
     */
    public Explosive addExplosive(Position pivot) {
        Explosive explosive = new Explosive(this.explosives.size(), pivot, this);
        this.explosives.add(explosive);
        this.info.add("CREATE EXPLOSIVE " + explosive.index + " " + pivot);
        return explosive;
    }

    /**
     * Time running out ends any objective. RESOURCE also ends when every resource is secure or
     * every bot is destroyed; DESTROY also ends when every bot is destroyed or only one team's
     * bots exist. A WINNER line is logged only when scores give a single leader, and finish is
     * never set back to false here.
     */
    public boolean checkConditionWin() {
        if (this.time <= 0) {
            finish = true;
            this.winner = getWinnerFromScore();
            if (this.winner != null) {
                this.info.add("WINNER " + this.winner.name);
            }
            this.info.add("FINISH true");
        } else if (this.objective == ArenaObjective.RESOURCE) {
            if (allResourceSecure() || allBotDestroyed()) {
                finish = true;
                this.winner = getWinnerFromScore();
                if (this.winner != null) {
                    this.info.add("WINNER " + this.winner.name);
                }
                this.info.add("FINISH true");
            }
        } else if (this.objective == ArenaObjective.DESTROY) {
            if (allBotDestroyed() || oneTeamLeft()) {
                finish = true;
                this.winner = getWinnerFromScore();
                if (this.winner != null) {
                    this.info.add("WINNER " + this.winner.name);
                }
                this.info.add("FINISH true");
            }
        }
        return finish;
    }

    /**
     * A tie with the current leader marks a draw, and only a strictly higher score clears it. For
     * example, scores 5, 5, 2 return null; scores 3, 3, 4 return the third team; scores 2, 5, 5
     * return null. With no teams the result is null.
     */
    public Team getWinnerFromScore() {
        Team currentWinner = null;
        boolean draw = true;
        for (Team t : this.teams) {
            if (currentWinner == null) {
                currentWinner = t;
                draw = false;
            } else if (t.score > currentWinner.score) {
                currentWinner = t;
                draw = false;
            } else if (t.score == currentWinner.score) {
                draw = true;
            }
        }
        if (draw) {
            currentWinner = null;
        }
        return currentWinner;
    }

    public Team getWinner() {
        return this.winner;
    }

    /**
     * Returns true when there are no resources at all.
     */
    public boolean allResourceSecure() {
        for (Resource r : this.resources) {
            if (!r.secure) {
                return false;
            }
        }
        return true;
    }

    /**
     * Records the team of the first existing bot and returns false at the first existing bot from
     * another team. With no existing bots it returns true.
     */
    public boolean oneTeamLeft() {
        String teamNameLeft = "";
        for (Bot b : this.bots) {
            if (!b.isExist()) {
                continue;
            }
            if (teamNameLeft.equals("")) {
                teamNameLeft = b.team;
            } else if (!teamNameLeft.equals(b.team)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads the destroyed flag rather than isExist(). Returns true when the list is empty.
     */
    public boolean allBotDestroyed() {
        for (Bot b : this.bots) {
            if (!b.destroyed) {
                return false;
            }
        }
        return true;
    }

    /**
     * Replays the single frame stored for the current time, dispatching each space-split line on
     * its first word. Updates look objects up by logged index and throw if that object was never
     * created. TEAM updates for unknown names are ignored.
     */
    public void set() {
        ArrayList<String> info = BattleHistory.getInfo(this.time);
        for (String s : info) {
            String[] split = s.split(" ");
            // A TIME line overrides the time that selected the frame.
            if (split[0].equals("TIME")) {
                this.time = Integer.valueOf(split[1]);
            } else if (split[0].equals("CREATE")) {
                if (split[1].equals("BOT")) {
                    this.bots.add(new Bot(Integer.valueOf(split[2]), split[3], split[4], Position.valueOf(split[5]),
                            Float.valueOf(split[6]), split[7], this));
                } else if (split[1].equals("BASE")) {
                    this.bases.add(new Base(Integer.valueOf(split[2]), split[3], split[4], Position.valueOf(split[5]), this));
                } else if (split[1].equals("RESOURCE")) {
                    this.resources.add(new Resource(Integer.valueOf(split[2]), Position.valueOf(split[3]), this));
                } else if (split[1].equals("BULLET")) {
                    this.bullets.add(new Bullet(Integer.valueOf(split[2]), Position.valueOf(split[3]), Position.valueOf(split[4]), split[5], split[6], Float.valueOf(split[7]), this));
                } else if (split[1].equals("EXPLOSIVE")) {
                    this.explosives.add(new Explosive(Integer.valueOf(split[2]), Position.valueOf(split[3]), this));
                } else if (split[1].equals("TEAM")) {
                    this.teams.add(new Team(split[2]));
                }
            } else if (split[0].equals("BOT")) {
                // The index must belong to a bot created by a CREATE line in this frame or an
                // earlier replayed one.
                Bot bot = this.bots.get(Integer.valueOf(split[1]));
                bot.updateHistory(split);
            } else if (split[0].equals("BASE")) {
                Base base = this.bases.get(Integer.valueOf(split[1]));
                base.updateHistory(split);
            } else if (split[0].equals("RESOURCE")) {
                Resource resource = this.resources.get(Integer.valueOf(split[1]));
                resource.updateHistory(split);
            } else if (split[0].equals("BULLET")) {
                Bullet bullet = this.bullets.get(Integer.valueOf(split[1]));
                bullet.updateHistory(split);
            } else if (split[0].equals("EXPLOSIVE")) {
                Explosive explosive = this.explosives.get(Integer.valueOf(split[1]));
                explosive.updateHistory(split);
            } else if (split[0].equals("TEAM")) {
                Team team = findTeam(split[1]);
                if (team != null) {
                    team.updateHistory(split);
                }
            } else if (split[0].equals("FINISH")) {
                // Restores the end state; WINNER resolves by name and becomes null if no team has
                // that name yet.
                this.finish = Boolean.parseBoolean(split[1]);
            } else if (split[0].equals("WINNER")) {
                this.winner = findTeam(split[1]);
            }
        }
    }

    /**
     * This does the same as set() for every frame after the current time, in order, so a skipped
     * replay stands as the record ends; with none left it applies the last frame. An update whose
     * index is not yet in its list is skipped instead of throwing. A negative index still throws.
     */
    public void setLast() {
        // Frames are gathered in BattleHistory's order, and time becomes the last matching frame's
        // time before any TIME line overrides it. For example, at time 50 with frames 60, 50, 40,
        // 30, lines from 40 and 30 are applied and time starts at 30.
        ArrayList<String> info = new ArrayList<>();
        int now = this.time;
        for (History h : BattleHistory.getHistories()) {
            if (h.time < now) {
                info.addAll(h.info);
                this.time = h.time;
            }
        }
        // Nothing is earlier than the current time, so the last frame is applied instead.
        if (info.isEmpty()) {
            info = BattleHistory.getLast();
        }
        for (String s : info) {
            String[] split = s.split(" ");
            if (split[0].equals("TIME")) {
                this.time = Integer.valueOf(split[1]);
            } else if (split[0].equals("CREATE")) {
                if (split[1].equals("BOT")) {
                    this.bots.add(new Bot(Integer.valueOf(split[2]), split[3], split[4], Position.valueOf(split[5]),
                            Float.valueOf(split[6]), split[7], this));
                } else if (split[1].equals("BASE")) {
                    this.bases.add(new Base(Integer.valueOf(split[2]), split[3], split[4], Position.valueOf(split[5]), this));
                } else if (split[1].equals("RESOURCE")) {
                    this.resources.add(new Resource(Integer.valueOf(split[2]), Position.valueOf(split[3]), this));
                } else if (split[1].equals("BULLET")) {
                    this.bullets.add(new Bullet(Integer.valueOf(split[2]), Position.valueOf(split[3]), Position.valueOf(split[4]), split[5], split[6], Float.valueOf(split[7]), this));
                } else if (split[1].equals("EXPLOSIVE")) {
                    this.explosives.add(new Explosive(Integer.valueOf(split[2]), Position.valueOf(split[3]), this));
                } else if (split[1].equals("TEAM")) {
                    this.teams.add(new Team(split[2]));
                }
            } else if (split[0].equals("BOT")) {
                if (Integer.valueOf(split[1]) < this.bots.size()) {
                    Bot bot = this.bots.get(Integer.valueOf(split[1]));
                    bot.updateHistory(split);
                }
            } else if (split[0].equals("BASE")) {
                if (Integer.valueOf(split[1]) < this.bases.size()) {
                    Base base = this.bases.get(Integer.valueOf(split[1]));
                    base.updateHistory(split);
                }
            } else if (split[0].equals("RESOURCE")) {
                if (Integer.valueOf(split[1]) < this.resources.size()) {
                    Resource resource = this.resources.get(Integer.valueOf(split[1]));
                    resource.updateHistory(split);
                }
            } else if (split[0].equals("BULLET")) {
                if (Integer.valueOf(split[1]) < this.bullets.size()) {
                    Bullet bullet = this.bullets.get(Integer.valueOf(split[1]));
                    bullet.updateHistory(split);
                }
            } else if (split[0].equals("EXPLOSIVE")) {
                if (Integer.valueOf(split[1]) < this.explosives.size()) {
                    Explosive explosive = this.explosives.get(Integer.valueOf(split[1]));
                    explosive.updateHistory(split);
                }
            } else if (split[0].equals("TEAM")) {
                Team team = findTeam(split[1]);
                if (team != null) {
                    team.updateHistory(split);
                }
            } else if (split[0].equals("FINISH")) {
                this.finish = Boolean.parseBoolean(split[1]);
            } else if (split[0].equals("WINNER")) {
                this.winner = findTeam(split[1]);
            }
        }
    }

    /**
     * A frame is a TIME line, then the pending log, then one line per changed team, bot, resource,
     * base, bullet and explosive, in that order, then END. Every line ends with a newline. CREATE
     * lines come before updates, so a replay of the same frame can find new objects by index.
     */
    public ArrayList<String> get() {
        ArrayList<String> newInfo = new ArrayList<>();
        newInfo.add("TIME " + this.time + "\n");
        for (String s : this.info) {
            if (!s.equals("")) {
                newInfo.add(s + "\n");
            }
        }
        for (Team t : this.teams) {
            // Info that differs from its reset form means the object changed since the last frame.
            // getAndResetInfo resets it, so each change is reported once.
            if (!t.info.equals(t.resetString())) {
                newInfo.add(t.getAndResetInfo() + "\n");
            }
        }
        for (Bot b : this.bots) {
            if (!b.info.equals(b.resetString())) {
                newInfo.add(b.getAndResetInfo() + "\n");
            }
        }
        for (Resource r : this.resources) {
            if (!r.info.equals(r.resetString())) {
                newInfo.add(r.getAndResetInfo() + "\n");
            }
        }
        for (Base b : this.bases) {
            if (!b.info.equals(b.resetString())) {
                newInfo.add(b.getAndResetInfo() + "\n");
            }
        }
        for (Bullet b : this.bullets) {
            if (!b.info.equals(b.resetString())) {
                newInfo.add(b.getAndResetInfo() + "\n");
            }
        }
        for (Explosive e : this.explosives) {
            if (!e.info.equals(e.resetString())) {
                newInfo.add(e.getAndResetInfo() + "\n");
            }
        }
        newInfo.add("END\n");
        // Clearing here means each CREATE, WINNER and FINISH line goes into exactly one frame.
        this.info.clear();
        return newInfo;
    }
}
