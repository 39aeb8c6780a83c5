/*
 * End-to-end tests that run oc4jConfig.main as a separate process and inspect the files it leaves
 * in a temporary directory. Those files are the target registry written by TargetInstaller and the
 * properties file written by SchemaManager. The tests check exit statuses 0 and 1, the copied
 * Target elements, the recorded J2EE flag and the error text on stderr.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class oc4jConfigTest {

  @TempDir
  Path dir;

  /** Runs oc4jConfig.main in a child JVM, since it ends in System.exit, and returns its status. */
  private int run(String... args) throws Exception {
    // The two -D properties point the registry and the properties file into the temp directory, so
    // each test starts with neither file present.
    List<String> command = new ArrayList<>(Arrays.asList(
        Path.of(System.getProperty("java.home"), "bin", "java").toString(),
        "-Demd.targets=" + dir.resolve("targets.xml"),
        "-Dias.properties=" + dir.resolve("ias.properties"),
        "-cp", System.getProperty("java.class.path"), "oc4jConfig"));
    command.addAll(Arrays.asList(args));
    // Stdout is discarded, but stderr goes to a file so a test can check the error message after
    // the process ends.
    return new ProcessBuilder(command)
        .redirectOutput(ProcessBuilder.Redirect.DISCARD)
        .redirectError(dir.resolve("stderr").toFile())
        .start().waitFor();
  }

  @Test
  void registersTheHomesTargetsAndRecordsJ2ee() throws Exception {
    Path home = dir.resolve("home");
    Files.createDirectories(home.resolve("j2ee"));
    // The home is expected to hold its targets at j2ee/j2eetargets.xml. Both Target elements must
    // appear in the registry afterwards.
    Files.writeString(home.resolve("j2ee").resolve("j2eetargets.xml"),
        "<Targets><Target TYPE=\"oc4j\" NAME=\"one\"/><Target TYPE=\"oc4j\" NAME=\"two\"/></Targets>");

    assertEquals(0, run("-oh", home.toString()));

    String registry = Files.readString(dir.resolve("targets.xml"));
    assertTrue(registry.contains("NAME=\"one\""), registry);
    assertTrue(registry.contains("NAME=\"two\""), registry);
    assertTrue(Files.readAllLines(dir.resolve("ias.properties")).contains("J2EE=true"));
  }

  @Test
  void optionWithoutDashExitsOneBeforeAnythingIsWritten() throws Exception {
    // Without the leading dash, parsing fails with status 1 before either stub runs, so neither
    // file is created.
    assertEquals(1, run("oh", dir.toString()));

    assertTrue(Files.readString(dir.resolve("stderr"))
        .contains("prog: missing '-' before argument name: oh"));
    assertFalse(Files.exists(dir.resolve("targets.xml")));
    assertFalse(Files.exists(dir.resolve("ias.properties")));
  }

  @Test
  void homeWithoutTargetFileRecordsJ2eeAsFailedAndExitsOne() throws Exception {
    assertEquals(1, run("-oh", dir.resolve("empty").toString()));

    assertFalse(Files.exists(dir.resolve("targets.xml")));
    // The check uses contains because Properties.store writes a comment header line before
    // "J2EE=false".
    assertTrue(Files.readAllLines(dir.resolve("ias.properties")).contains("J2EE=false"));
  }
}
