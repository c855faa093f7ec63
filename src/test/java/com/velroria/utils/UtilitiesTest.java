/*
 * Drives the plug-in end to end through the stub Server: each test enables it, sends commands as
 * an op, a non-op or the console, and compares the messages each sender recorded. Before every
 * test the data folder is wiped and reseeded with the source config.yml, with its update URL aimed
 * at a local HTTP server that answers with latest. Settings are changed by editing files on disk
 * and reloading.
 */
package com.velroria.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class UtilitiesTest {
	/**
	 * Must equal the stub's getDataFolder, plugins plus the plugin.yml name, or the seeded config
	 * would not be the one read.
	 */
	private static final Path DATA = Paths.get("plugins", "EndlessUtilities");
	private static final String PREFIX = "§3§lEndless§b§lUtilities§8 >>";
	private final Server server = new Server();
	private final Player op = new Player("Steve", true);
	private HttpServer updates;
	/**
	 * The handler reads this on each request, so a new value affects only checks made after it is
	 * set.
	 */
	private String latest = "1.5";

	@Before
	public void setUp() throws IOException {
		// Reverse order puts children before their parents, so each directory is empty when
		// deleted; this clears files left by an earlier test.
		if (Files.exists(DATA)) {
			Files.walk(DATA).sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
		}
		// Port 0 asks the OS for a free port, which is read back through getAddress when rewriting
		// the URL.
		updates = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		updates.createContext("/", exchange -> {
			byte[] body = latest.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		updates.start();
		Files.createDirectories(DATA);
		Files.copy(Paths.get("src/main/resources/config.yml"), DATA.resolve("config.yml"));
		edit("config.yml", "https://api.spigotmc.org/legacy/update.php?resource=61662", "http://127.0.0.1:" + updates.getAddress().getPort());
	}

	@After
	public void tearDown() {
		updates.stop(0);
	}

	/**
	 * Asserting that from occurs makes a stale search string fail the test instead of silently
	 * changing nothing; every occurrence is replaced.
	 */
	private void edit(String file, String from, String to) throws IOException {
		Path path = DATA.resolve(file);
		String text = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
		assertTrue(text.contains(from));
		Files.write(path, text.replace(from, to).getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Clears first so the result holds only this command's replies; it is the sender's live list,
	 * so later commands change it.
	 */
	private List<String> run(CommandSender sender, String command) {
		sender.messages.clear();
		server.dispatchCommand(sender, command);
		return sender.messages;
	}

	@Test
	public void enablingWritesTheFilesAndReportsTheUpdateCheck() throws Exception {
		server.enable();
		for (String file : Arrays.asList("config.yml", "messages.yml", "inventory.yml")) {
			assertTrue(Files.exists(DATA.resolve(file)));
		}
		assertTrue(server.getConsoleSender().messages.containsAll(Arrays.asList("EndlessUtilities is outdated!", "Newest version: 1.5", "Your version: 1.4")));

		// A new Server constructs a new plug-in instance, so its enable checks again, now seeing
		// 1.4; latest must be set before enable.
		Server next = new Server();
		latest = "1.4";
		next.enable();
		assertTrue(next.getConsoleSender().messages.contains("EndlessUtilities is up to date!"));
	}

	@Test
	public void linkCommandSendsItsLinesUntilDisabled() throws Exception {
		server.enable();
		assertEquals(Collections.singletonList("§3Discord: §bhttps://discord.gg/example"), run(op, "discord"));
		edit("config.yml", "discord: true", "discord: false");
		// The edit takes effect only through reload; after it, the disabled command replies with
		// nothing.
		run(op, "endlessutilities reload");
		assertEquals(Collections.emptyList(), run(op, "discord"));
	}

	@Test
	public void linksAndCommandOpenTheGuiFromInventoryYml() throws Exception {
		server.enable();
		String gui = run(op, "links").get(0);
		// The stub player reports an opened inventory as text: the bracketed title, then one line
		// per filled slot in slot order.
		assertTrue(gui.startsWith("[§3§lServer Links]\n 9: COMPASS §bWebsite [§7Type §f/website]\n 10: EMERALD"));
		assertEquals(11, gui.split("\n").length - 1);
		assertEquals(Collections.singletonList(gui), run(op, "command"));
		assertEquals(Collections.singletonList("[ERROR] Only players can use this command!"), run(server.getConsoleSender(), "command"));
		assertEquals(Collections.singletonList("[ERROR] Only players can use this command!"), run(server.getConsoleSender(), "links"));
		assertEquals("§c§l(!)§cYou do not have permission to use this command!", run(new Player("Alex", false), "command").get(0));

		edit("inventory.yml", "Server Links", "Our Links");
		run(op, "endlessutilities reload");
		assertTrue(run(op, "links").get(0).startsWith("[§3§lOur Links]"));
	}

	@Test
	public void adminCommandShowsHelpReloadsAndRejectsUnknownArguments() throws Exception {
		server.enable();
		assertEquals("§3§lEndless§b§lUtilities §7v1.4 - Steam /cmd & GUI Beta Edition §7on §b1.13.2-R0.1-SNAPSHOT", run(op, "endlessutilities").get(0));
		assertEquals("§b/links§7, §b/command §7- the links GUI", run(op, "endlessutilities help").get(2));
		assertEquals(PREFIX + " §cUnknown argument. Type §b/endlessutilities help§c.", run(op, "endlessutilities nonsense").get(0));
		edit("messages.yml", "The files have been reloaded.", "Reloaded!");
		assertEquals(Collections.singletonList(PREFIX + " §aReloaded!"), run(op, "endlessutilities reload"));
	}

	@Test
	public void joiningOpIsToldOfAnUpdateOrThatThePluginIsUpToDate() throws Exception {
		server.enable();
		server.join(op);
		assertTrue(op.messages.containsAll(Arrays.asList("§aCurrent Version:§r §7-§r §a§n1.4", "§cLatest Version:§r §7-§r §c§n1.5")));

		latest = "1.4";
		edit("config.yml", "no-update-msg: false", "no-update-msg: true");
		run(op, "endlessutilities reload");
		op.messages.clear();
		server.join(op);
		assertEquals(Collections.singletonList(PREFIX + " §aThe plugin is currently up to date!"), op.messages);

		// With the update server stopped the check cannot connect, and the op is told nothing.
		updates.stop(0);
		op.messages.clear();
		server.join(op);
		assertEquals(Collections.emptyList(), op.messages);
	}
}
