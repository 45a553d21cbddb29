/*
 * Tests the install step against throwaway git repositories under a JUnit temporary directory.
 * Helpers copy the fixture project, turn it into a repository with a bare origin, and build a
 * config map shaped like the one main builds from the environment. The tests check that a first
 * install commits and pushes the workflow under the configured identity and a second run adds
 * nothing, that a config without an email fails before any file is written, and that a failing
 * push surfaces as an exception.
 */
package quareno.walter_ci;

import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

class InstallTest {
    @TempDir
    Path tmp;

    @BeforeAll
    static void load() throws Exception {
        // Loads the install namespace once, so its step var is defined before any test reads it.
        Class.forName("quareno.walter_ci.install__init");
    }

    static Object step(Object config) {
        return ((IFn) RT.var("piotr-yuxuan.walter-ci.install", "step").getRawRoot()).invoke(config);
    }

    static String run(File dir, String... command) throws Exception {
        // Merges stderr into stdout and closes stdin, so a command cannot wait on input and a
        // failed exit code assertion shows all its output.
        Process process = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
        process.getOutputStream().close();
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), output);
        return output.trim();
    }

    /** A copy of the fixture project under {@code tmp}. */
    static File fixture(Path tmp) throws Exception {
        File workspace = tmp.resolve("workspace").toFile();
        run(tmp.toFile(), "cp", "-r", Path.of("src/test/resources/fixture").toAbsolutePath().toString(), workspace.getPath());
        return workspace;
    }

    /** The fixture project in a git repository whose origin is a bare repository in {@code tmp}/origin.git. */
    static File workspace(Path tmp) throws Exception {
        File workspace = fixture(tmp);
        // The bare repository acts as the remote, so pushes can be checked without a network.
        run(tmp.toFile(), "git", "init", "-q", "--bare", "origin.git");
        run(workspace, "git", "init", "-q");
        run(workspace, "git", "add", ".");
        // Identity is given per command, so the fixture commit needs no global git config.
        run(workspace, "git", "-c", "user.name=fixture", "-c", "user.email=fixture@localhost", "commit", "-q", "-m", "Fixture");
        run(workspace, "git", "remote", "add", "origin", tmp.resolve("origin.git").toString());
        // -u sets origin as upstream, so the step's git push with no arguments knows where to
        // push.
        run(workspace, "git", "push", "-q", "-u", "origin", "HEAD");
        return workspace;
    }

    static Object config(File workspace, boolean withEmail) {
        Object env = RT.map(RT.keyword(null, "github-workspace"), workspace.getPath(),
                RT.keyword(null, "github-action-path"), System.getProperty("user.dir"),
                RT.keyword(null, "github-actor"), "walter",
                RT.keyword(null, "walter-github-password"), "secret");
        // Without the email, step is expected to reject the config, as
        // refusesAnInvalidConfigBeforeCopying asserts.
        if (withEmail) env = RT.assoc(env, RT.keyword(null, "walter-git-email"), "walter@localhost");
        return RT.map(RT.keyword(null, "env"), env);
    }

    @Test
    void installsOnceThenSaysAlreadyInstalled() throws Exception {
        File workspace = workspace(tmp);
        // Reading the bare origin's history makes the checks below see what was pushed, not only
        // what was committed locally.
        String origin = "--git-dir=" + tmp.resolve("origin.git");
        assertEquals(Keyword.intern("just-installed"), step(config(workspace, true)));
        // Author and committer names and emails all come from :github-actor and :walter-git-email.
        assertEquals("walter walter@localhost walter walter@localhost", run(workspace, "git", origin, "log", "-1", "--format=%an %ae %cn %ce"));
        assertEquals(Files.readString(Path.of("resources/walter-ci.yml")).trim(), run(workspace, "git", origin, "show", "HEAD:.github/workflows/walter-ci.yml"));

        assertEquals(Keyword.intern("already-installed"), step(config(workspace, true)));
        // Two commits: the fixture commit and the single install commit, so the second step call
        // added none.
        assertEquals("2", run(workspace, "git", origin, "rev-list", "--count", "HEAD"));
    }

    @Test
    void refusesAnInvalidConfigBeforeCopying() throws Exception {
        File workspace = workspace(tmp);
        ExceptionInfo error = assertThrows(ExceptionInfo.class, () -> step(config(workspace, false)));
        assertTrue(error.getMessage().contains("Invalid config"));
        // No .github directory shows validation ran before mkdirs and the copy.
        assertFalse(new File(workspace, ".github").exists());
    }

    @Test
    void failsWhenThePushFails() throws Exception {
        File workspace = workspace(tmp);
        // Pointing origin at a path that does not exist lets the commit succeed and makes the push
        // fail.
        run(workspace, "git", "remote", "set-url", "origin", tmp.resolve("missing.git").toString());
        ExceptionInfo error = assertThrows(ExceptionInfo.class, () -> step(config(workspace, true)));
        assertTrue(error.getMessage().contains("git push failed"));
    }
}
