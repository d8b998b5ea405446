package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.willy.baibots.achievementActivity.Achievement;
import com.willy.baibots.battle.Arena;
import com.willy.baibots.battle.ArenaData;
import com.willy.baibots.battle.Bot;
import com.willy.baibots.battle.Bullet;
import com.willy.baibots.battle.Explosive;
import com.willy.baibots.battle.GameSetting;
import com.willy.baibots.systemAI.AITree;
import com.willy.baibots.systemAI.SystemAI;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's multiplayer server, on 127.0.0.1: accounts with scores, matches of two
 * players, their uploaded AI trees, and the match computed with the game's own battle code.
 * Everything is kept in memory for one run.
 */
public class GameServer {
    static final String BOUNDARY = "--*****";

    static class Battle {
        int id;
        String[] accountId = new String[3], name = new String[3], setting = new String[3];
        List<List<byte[]>> trees = new ArrayList<>(Arrays.asList(null, null, null));
        int[] score = new int[3];
        String idWin = "";
        List<String> frames;

        String state() {
            if (frames != null) return "COMPLETED";
            return setting[1] == null ? "PLAYER 1 SETTING" : "PLAYER 2 SETTING";
        }
    }

    HttpServer http;
    final Map<String, String> names = new HashMap<>();
    final Map<String, Integer> scores = new LinkedHashMap<>();
    final List<Battle> battles = new ArrayList<>();

    public static GameServer start() throws Exception {
        GameServer server = new GameServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    void handle(HttpExchange exchange) {
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath().substring(1);
            String answer;
            synchronized (this) {
                answer = path.equals("upload") ? upload(body) : answer(path, form(body));
            }
            byte[] out = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(answer == null ? 404 : 200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            exchange.close();
        }
    }

    static Map<String, String> form(byte[] body) throws Exception {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&"))
            if (pair.contains("="))
                form.put(URLDecoder.decode(pair.substring(0, pair.indexOf('=')), "UTF-8"), URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
        return form;
    }

    String answer(String path, Map<String, String> form) {
        String id = form.get("accountid");
        switch (path) {
            case "getScore":
                names.put(id, form.get("accountname"));
                scores.putIfAbsent(id, 0);
                return "SCORE " + scores.get(id) + "\n";
            case "findMatch":
                names.put(id, form.get("accountname"));
                scores.putIfAbsent(id, 0);
                for (Battle b : battles)
                    if (b.accountId[2] == null && !b.accountId[1].equals(id)) {
                        b.accountId[2] = id;
                        b.name[2] = names.get(id);
                        return "MATCH 2_" + b.id + "\n";
                    }
                Battle b = new Battle();
                b.id = battles.size() + 1;
                b.accountId[1] = id;
                b.name[1] = names.get(id);
                battles.add(b);
                return "MATCH 1_" + b.id + "\n";
            case "getBattle":
                StringBuilder lines = new StringBuilder();
                for (Battle battle : battles)
                    if (id.equals(battle.accountId[1]) || id.equals(battle.accountId[2]))
                        lines.append("battleid ").append(battle.id)
                                .append(";player1 ").append(word(battle.name[1])).append(";player2 ").append(word(battle.name[2]))
                                .append(";score1 ").append(battle.score[1]).append(";score2 ").append(battle.score[2])
                                .append(";onprogress ").append(word(battle.state()))
                                .append(";accountid1 ").append(word(battle.accountId[1])).append(";accountid2 ").append(word(battle.accountId[2]))
                                .append(";idwin ").append(battle.idWin).append("\n");
                return lines.toString();
            case "getLeaderboard":
                List<String> ids = new ArrayList<>(scores.keySet());
                ids.sort((a, c) -> scores.get(c) - scores.get(a));
                StringBuilder board = new StringBuilder();
                for (String account : ids)
                    board.append("name ").append(names.get(account)).append(";score ").append(scores.get(account)).append("\n");
                return board.toString();
            case "readMultiplayer":
                Battle battle = battle(form.get("id"));
                return battle == null || battle.frames == null ? "" : String.join("", battle.frames);
            default:
                return null;
        }
    }

    static String word(String value) {
        return value == null ? "" : value.replace(" ", "_");
    }

    Battle battle(String id) {
        for (Battle b : battles)
            if (String.valueOf(b.id).equals(id)) return b;
        return null;
    }

    /**
     * The client's multipart body: its fields, then one part per tree file. As in any multipart
     * reader, the closing boundary line ends the body.
     */
    String upload(byte[] body) throws Exception {
        Map<String, String> fields = new HashMap<>();
        List<byte[]> files = new ArrayList<>();
        byte[] marker = BOUNDARY.getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, marker, 0);
        while (at >= 0) {
            int next = indexOf(body, marker, at + marker.length);
            int start = at + marker.length;
            if (body.length > start + 1 && body[start] == '-' && body[start + 1] == '-') break;
            int end = next < 0 ? body.length : next;
            String part = new String(body, start, end - start, StandardCharsets.ISO_8859_1);
            int headersEnd = part.indexOf("\r\n\r\n");
            String headers = part.substring(0, headersEnd);
            byte[] content = Arrays.copyOfRange(body, start + headersEnd + 4, end - 2);
            if (headers.contains("filename=")) files.add(content);
            else fields.put(headers.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1"), new String(content, StandardCharsets.UTF_8));
            at = next;
        }
        Battle b = battle(fields.get("battleId"));
        int player = Integer.parseInt(fields.get("player"));
        b.setting[player] = fields.get("setting");
        b.trees.set(player, files);
        if (b.setting[1] != null && b.setting[2] != null) compute(b);
        return "UPLOADED\n";
    }

    static int indexOf(byte[] data, byte[] marker, int from) {
        for (int i = from; i <= data.length - marker.length; i++) {
            int j = 0;
            while (j < marker.length && data[i + j] == marker[j]) j++;
            if (j == marker.length) return i;
        }
        return -1;
    }

    static ArrayList<AITree> trees(List<byte[]> files) throws Exception {
        ArrayList<AITree> trees = new ArrayList<>();
        for (byte[] file : files)
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(file))) {
                trees.add((AITree) in.readObject());
            }
        return trees;
    }

    /**
     * Runs the match as BattleProcess does, without its story-mode side effects: player 1's trees
     * drive the BLUE bots as the setting says; the RED bots all read the arena's enemy tree, which
     * here is player 2's tree for the first RED bot. The game's AI lists and achievements are put
     * back afterwards.
     */
    void compute(Battle b) throws Exception {
        ArrayList<AITree> players = new ArrayList<>(SystemAI.playerAITrees), enemies = new ArrayList<>(SystemAI.enemyAITrees);
        ArrayList<String> achievements = new ArrayList<>();
        for (String line : Achievement.get()) achievements.add(line.trim());
        try {
            Arena arena = ArenaData.get(3);
            SystemAI.playerAITrees.clear();
            SystemAI.playerAITrees.addAll(trees(b.trees.get(1)));
            AITree red = new AITree("ENEMY_SYSTEM_" + arena.getIndex());
            red.root.children.addAll(trees(b.trees.get(2)).get(Integer.parseInt(b.setting[2].split("_")[0])).root.children);
            SystemAI.enemyAITrees.clear();
            SystemAI.enemyAITrees.add(red);
            ArrayList<Integer> setting = new ArrayList<>();
            for (String index : b.setting[1].split("_")) setting.add(Integer.valueOf(index));
            arena.setBotAITree(setting);

            List<String> frames = new ArrayList<>();
            boolean finish = false;
            while (!finish) {
                arena.setTime(arena.getTime() - 1000 / GameSetting.fps);
                for (Bot bot : arena.getBots())
                    if (bot.isExist()) {
                        if (arena.getTime() % 1000 == 0) bot.readNode();
                        else bot.doLastAction();
                    }
                for (Bullet bullet : arena.getBullets()) if (bullet.isExist()) bullet.update();
                for (Explosive explosive : arena.getExplosives()) if (!explosive.finishAnimation) explosive.update();
                finish = arena.checkConditionWin();
                frames.addAll(arena.get());
            }
            b.frames = frames;
            b.score[1] = arena.getTeam(0).score;
            b.score[2] = arena.getTeam(1).score;
            if (arena.getWinner() != null) {
                int winner = arena.getWinner().name.equals("TEAM_1") ? 1 : 2;
                b.idWin = b.accountId[winner];
                // The stand-in's own rule: a win is worth 10 points, a loss costs 5, down to 0.
                scores.put(b.accountId[winner], scores.get(b.accountId[winner]) + 10);
                scores.put(b.accountId[3 - winner], Math.max(0, scores.get(b.accountId[3 - winner]) - 5));
            }
        } finally {
            SystemAI.playerAITrees.clear();
            SystemAI.playerAITrees.addAll(players);
            SystemAI.enemyAITrees.clear();
            SystemAI.enemyAITrees.addAll(enemies);
            Achievement.set(achievements);
        }
    }
}
