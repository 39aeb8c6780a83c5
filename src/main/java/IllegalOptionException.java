/*
 * Thrown by CmdlineArgs.parseArgs when an option is malformed; oc4jConfig.main prints its message
 * and exits with status 1.
 */
public class IllegalOptionException extends Exception {

  public IllegalOptionException(String message) {
    super(message);
  }
}
