/*
 * Stand-in for the application server's exception of the same name: thrown by the stand-in
 * TargetInstaller when a target file cannot be read or the registry cannot be written.
 */
package oracle.sysman.emSDK.conf;

public class TargetAdditionException extends Exception {

  public TargetAdditionException(String message) {
    super(message);
  }
}
