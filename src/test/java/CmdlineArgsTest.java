/*
 * Unit tests for CmdlineArgs that pin down its observable behaviour. They check that values are
 * read back by their registered type and that a bad number raises IllegalOptionException with a
 * fixed message. They also check that only a "server" entry in -inscomp yields SERVER and that
 * printArgs writes each parsed value under its label.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class CmdlineArgsTest {

  @Test
  void parseArgsReadsEachNameByItsRegisteredType() throws Exception {
    CmdlineArgs a = new CmdlineArgs();
    a.initArgs(a);
    a.addBooleanArgs("verbose");
    a.addNumberArgs("port", 1);
    // The getters below expect option names to match regardless of case, so "-OH" is read back as
    // "oh" and "-Verbose" as "verbose".
    a.parseArgs(new String[] {"-OH", "/home", "-Verbose", "-port", "80"});

    assertEquals("/home", a.getStringArgs("oh"));
    assertTrue(a.getBooleanArgs("verbose"));
    assertEquals(80, a.getNumberArgs("port"));
    IllegalOptionException e = assertThrows(IllegalOptionException.class,
        () -> a.parseArgs(new String[] {"-port", "eighty"}));
    assertEquals("invalid number argument for port", e.getMessage());
  }

  @Test
  void getInstComponentsFindsOnlyServer() throws Exception {
    CmdlineArgs a = new CmdlineArgs();
    a.parseArgs(new String[] {"-inscomp", "db,server"});
    assertEquals("SERVER", a.getInstComponents(a));
    // The same instance is parsed a second time, so the new -inscomp value must replace the old
    // one. A list without "server" then yields "NO_VALUE".
    a.parseArgs(new String[] {"-inscomp", "db,client"});
    assertEquals("NO_VALUE", a.getInstComponents(a));
  }

  @Test
  void printArgsListsTheParsedValues() throws Exception {
    CmdlineArgs a = new CmdlineArgs();
    a.initArgs(a);
    a.parseArgs(new String[] {"-wfpasswd", "secret", "-oh", "/home"});
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream stdout = System.out;
    // Auto-flush makes the printed lines reach the buffer. The finally block restores the real
    // stdout even if printArgs throws.
    System.setOut(new PrintStream(out, true));
    try {
      a.printArgs(a);
    } finally {
      System.setOut(stdout);
    }
    assertTrue(out.toString().contains("wfpasswd: secret"), out.toString());
    assertTrue(out.toString().contains("orahome: /home"), out.toString());
  }
}
