/*
 * Runs the main class end to end in a child JVM against a fixture repository, with the environment
 * variables a workflow run would set. The first run only installs the workflow, and the second
 * runs the version, test and deploy steps, whose printed output and deployed jar are checked.
 */
package quareno.walter_ci;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

class MainTest {
    @TempDir
    Path tmp;

    static String start(File workspace) throws Exception {
        // Uses the same java binary and class path as the test JVM; stderr is merged so the output
        // checks see everything.
        ProcessBuilder builder = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "quareno.walter_ci.main").redirectErrorStream(true);
        builder.environment().put("GITHUB_WORKSPACE", workspace.getPath());
        builder.environment().put("GITHUB_ACTION_PATH", System.getProperty("user.dir"));
        builder.environment().put("GITHUB_ACTOR", "walter");
        builder.environment().put("WALTER_GIT_EMAIL", "walter@localhost");
        builder.environment().put("WALTER_GITHUB_PASSWORD", "secret");
        Process process = builder.start();
        process.getOutputStream().close();
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), output);
        return output;
    }

    @Test
    void installsThenVersionsTestsAndDeploys() throws Exception {
        File workspace = InstallTest.workspace(tmp);
        assertTrue(start(workspace).contains("just installed"));
        // No target directory shows the first run stopped after installing, before the test or
        // deploy steps.
        assertFalse(new File(workspace, "target").exists());

        String output = start(workspace);
        // The version step prints the version on its own line before the tests run.
        assertTrue(output.contains("0.1.0\n"), output);
        assertTrue(output.contains("Ran 1 tests containing 1 assertions.\n0 failures, 0 errors."), output);
        assertTrue(output.contains("all done"), output);
        assertTrue(new File(workspace, "deployed/fixture/fixture/0.1.0/fixture-0.1.0.jar").exists());
    }
}
