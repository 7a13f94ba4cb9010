/*
 * Checks the plug-in end to end, from target/classes through the stub Server, with one script per
 * test. JUnit's default lifecycle builds a new instance for each test, so the Server, its players
 * and the captured bytes start empty every time. The byte stream is both the server's only output
 * and what the assertions read, as lines of the form "RECIPIENT: message". Config edits are
 * written after the enable in @BeforeEach, so they take effect only through /screload.
 */
package me.taldelin.StaffChat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each test loads and enables StaffMain on the stand-in server the way the start does, then types
 * the given lines and reads what was sent to whom.
 */
class StaffChatTest {
    /**
     * This is where load puts the data folder for target/classes: the folder's parent, target,
     * plus the plug-in's name from plugin.yml.
     */
    private static final Path CONFIG = Path.of("target/StaffChat/config.yml");
    private static final String NO_PERMISSION = "§cYou don't have permission to use this command!";
    /**
     * These are join lines for the scripts: Alice holds all three permissions, and Bob holds only
     * staffchat.use.
     */
    private static final String ALICE = "join Alice staffchat.use adminchat.use staffchat.reload";
    private static final String BOB = "join Bob staffchat.use";

    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    /**
     * Autoflush is on, so every message is already in bytes by the time run reads it.
     */
    private final Server server = new Server(new PrintStream(bytes, true, StandardCharsets.UTF_8));

    @BeforeEach
    void enable() throws Exception {
        // Without this, the enable would read a config left by an earlier test instead of the
        // bundled one, and the file check in the first test would fail.
        Files.deleteIfExists(CONFIG);
        server.load(new File("target/classes"));
    }

    private List<String> run(String... lines) throws Exception {
        server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
        // bytes holds all output since the Server was built, so this includes the enable message
        // from load and whatever onDisable sends after the script ends.
        return bytes.toString(StandardCharsets.UTF_8).lines().collect(Collectors.toList());
    }

    /** What was sent between enabling and disabling. */
    private List<String> chat(String... lines) throws Exception {
        List<String> output = run(lines);
        // This drops the first and last lines, which are the enable and disable messages; for
        // example, eight lines of output give the six in between. Output shorter than two lines
        // makes subList throw.
        return output.subList(1, output.size() - 1);
    }

    @Test
    void enablingWritesTheDefaultConfigAndEveryCommandAnswersDisablingSaysSo() throws Exception {
        List<String> output = run("console /sc hi", "console /sctoggle", "console /sclist",
                "console /adc hi", "console /adctoggle", "console /adclist");
        assertEquals(List.of("console: §aStaff Chat Enabled!",
                "console: " + NO_PERMISSION, "console: " + NO_PERMISSION, "console: " + NO_PERMISSION,
                "console: " + NO_PERMISSION, "console: " + NO_PERMISSION, "console: " + NO_PERMISSION,
                "console: §cStaff Chat Disabled!"), output);
        // Relative paths resolve against the working directory, so this compares the copy written
        // on enable with the bundled resource.
        assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(CONFIG));
    }

    @Test
    void staffChatReachesEveryStaffMemberInTheConfiguredFormat() throws Exception {
        // Carol has no permission and gets nothing; the space after the last word is part of the
        // expected text.
        assertEquals(List.of("Alice: §b[StaffChat] §3Bob§f: hello there ", "Bob: §b[StaffChat] §3Bob§f: hello there "),
                chat(ALICE, BOB, "join Carol", "Bob /sc hello there"));
    }

    @Test
    void adminChatReachesAdminsAlone() throws Exception {
        // Bob has staffchat.use but not adminchat.use, so only Alice receives it.
        assertEquals(List.of("Alice: §4[AdminChat] §cAlice§f: secret "),
                chat(ALICE, BOB, "Alice /adc secret"));
    }

    @Test
    void playersWithoutThePermissionAreRefused() throws Exception {
        assertEquals(List.of("Bob: " + NO_PERMISSION, "Bob: " + NO_PERMISSION, "Carol: " + NO_PERMISSION,
                "Carol: " + NO_PERMISSION, "Carol: " + NO_PERMISSION, "Carol: " + NO_PERMISSION),
                chat(BOB, "join Carol", "Bob /adc hi", "Bob /adctoggle",
                        "Carol /sc hi", "Carol /sctoggle", "Carol /sclist", "Carol /adclist"));
    }

    @Test
    void anEmptyMessageGetsTheUsage() throws Exception {
        // A bare command gets the usage from plugin.yml, with <command> replaced by the typed
        // label.
        assertEquals(List.of("Alice: /sc <message>", "Alice: /adc <message>"), chat(ALICE, "Alice /sc", "Alice /adc"));
    }

    @Test
    void staffChatToggleMutesAndUnmutesTheChannel() throws Exception {
        // While muted, Alice misses Bob's hi, and her own /sc is refused with two lines; after the
        // second toggle she gets messages again.
        assertEquals(List.of("Alice: §cYou can't see StaffChat anymore!",
                "Bob: §b[StaffChat] §3Bob§f: hi ",
                "Alice: §cYou have StaffChat off!", "Alice: §cUse /sctoggle to turn it back on!",
                "Alice: §aYou can see StaffChat now!",
                "Alice: §b[StaffChat] §3Bob§f: back ", "Bob: §b[StaffChat] §3Bob§f: back "),
                chat(ALICE, BOB, "Alice /sctoggle", "Bob /sc hi", "Alice /sc hi", "Alice /sctoggle", "Bob /sc back"));
    }

    @Test
    void adminChatToggleMutesAndUnmutesTheChannel() throws Exception {
        assertEquals(List.of("Alice: §cYou can't see AdminChat anymore!",
                "Dave: §4[AdminChat] §cDave§f: hi ",
                "Alice: §cYou have AdminChat off!", "Alice: §cUse /adctoggle to turn it back on!",
                "Alice: §aYou can see AdminChat now!"),
                chat(ALICE, "join Dave adminchat.use", "Alice /adctoggle", "Dave /adc hi", "Alice /adc hi",
                        "Alice /adctoggle"));
    }

    @Test
    void staffListNamesTheStaffOnline() throws Exception {
        // Names come in join order with Carol left out; each name but the last is followed by a
        // comma, and the last ends with a full stop and a space.
        assertEquals(List.of("Bob: §bAll Staff in StaffChat: §3Alice, Bob. "), chat(ALICE, BOB, "join Carol", "Bob /sclist"));
    }

    @Test
    void adminListNamesTheAdminsOnlineToStaff() throws Exception {
        // Bob lacks adminchat.use but may still list the admins.
        assertEquals(List.of("Bob: §cAll Admins in AdminChat: §4Alice, Dave. "),
                chat(ALICE, BOB, "join Dave adminchat.use", "Bob /adclist"));
    }

    @Test
    void adminListWithNoAdminOnlineIsTheHeaderAlone() throws Exception {
        assertEquals(List.of("Bob: §cAll Admins in AdminChat: §4"), chat(BOB, "Bob /adclist"));
    }

    @Test
    void reloadReadsTheConfigAgain() throws Exception {
        // This is written after enable, so only the reload sees it; keys it omits still come from
        // the bundled defaults.
        Files.writeString(CONFIG, "staffchatformat: '[new] {PLAYER}: {MESSAGE}'\n");
        assertEquals(List.of("Bob: " + NO_PERMISSION, "Alice: §aStaffChat reloaded!", "Alice: [new] Alice: hi "),
                chat(ALICE, "join Bob", "Bob /screload", "Alice /screload", "Alice /sc hi"));
    }

    @Test
    void consoleReloadGetsNoUsage() throws Exception {
        assertEquals(List.of("console: StaffChat reloaded!"), chat("console /screload"));
    }

    @Test
    void joiningAndQuittingKeepTheListsByPermission() throws Exception {
        assertEquals(List.of("Alice: §bAll Staff in StaffChat: §3Alice, Bob. ",
                "Alice: §cAll Admins in AdminChat: §4Alice, Bob. ",
                "Alice: §bAll Staff in StaffChat: §3Alice. ",
                "Alice: §cAll Admins in AdminChat: §4Alice. "),
                chat(ALICE, "join Bob staffchat.use adminchat.use", "join Carol",
                        "Alice /sclist", "Alice /adclist", "quit Bob", "Alice /sclist", "Alice /adclist"));
    }

    @Test
    void changingWorldsTellsTheStaff() throws Exception {
        // Carol, with no permission, announces nothing; Bob's move reaches both staff members.
        assertEquals(List.of("Alice: §b[StaffChat] §3Bob §fjoined nether", "Bob: §b[StaffChat] §3Bob §fjoined nether"),
                chat(ALICE, BOB, "join Carol", "world Carol nether", "world Bob nether"));
    }

    @Test
    void noWorldNoticeOnceReloadTurnsItOff() throws Exception {
        Files.writeString(CONFIG, "joinworldnotify: false\n");
        assertEquals(List.of("Alice: §aStaffChat reloaded!"), chat(ALICE, BOB, "Alice /screload", "world Bob nether"));
    }
}
