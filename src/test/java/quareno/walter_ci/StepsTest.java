/*
 * Tests the lein-test, lein-deploy and version steps directly on a copy of the fixture project,
 * with no git repository involved. step loads a namespace by name and calls its step function with
 * a full config, and edit rewrites a file by plain string replacement to break the fixture in a
 * chosen way.
 */
package quareno.walter_ci;

import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.RT;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import static org.junit.jupiter.api.Assertions.*;

class StepsTest {
    @TempDir
    Path tmp;

    static Object step(String name, File workspace) throws Exception {
        // Namespace names use dashes and class names underscores, so lein-test loads
        // quareno.walter_ci.lein_test__init.
        Class.forName("quareno.walter_ci." + name.replace('-', '_') + "__init");
        return ((IFn) RT.var("piotr-yuxuan.walter-ci." + name, "step").getRawRoot()).invoke(InstallTest.config(workspace, true));
    }

    static void edit(File file, String from, String to) throws Exception {
        Files.writeString(file.toPath(), Files.readString(file.toPath()).replace(from, to));
    }

    @Test
    void leinTestFailsOnAFailingTest() throws Exception {
        File workspace = InstallTest.fixture(tmp);
        // Changes the expected value in the fixture's assertion so the test fails and lein test
        // exits non-zero.
        edit(new File(workspace, "test/fixture/core_test.clj"), "(= 3", "(= 4");
        ExceptionInfo error = assertThrows(ExceptionInfo.class, () -> step("lein-test", workspace));
        assertTrue(error.getMessage().contains("tests failed"));
    }

    @Test
    void leinDeployFailsWithoutAReleasesRepository() throws Exception {
        File workspace = InstallTest.fixture(tmp);
        // Renames the releases repository entry so lein deploy has no releases repository to
        // deploy to.
        edit(new File(workspace, "project.clj"), "\"releases\"", "\"elsewhere\"");
        // The two-minute limit fails the test instead of letting it hang if lein deploy waits on
        // something.
        ExceptionInfo error = assertTimeoutPreemptively(Duration.ofMinutes(2), () -> assertThrows(ExceptionInfo.class, () -> step("lein-deploy", workspace)));
        assertTrue(error.getMessage().contains("deploy failed"));
    }

    @Test
    void versionReturnsTheProjectVersion() throws Exception {
        assertEquals("0.1.0", step("version", InstallTest.fixture(tmp)));
    }
}
