/*
 * Keeps named options in one shared Hashtable, where the type of each stored value (String,
 * Integer or Boolean) decides how parseArgs reads that option. Callers first register names with
 * defaults through the add methods, as initArgs does for a fixed set, then call parseArgs to
 * overwrite them from "-name value" or "-flag" tokens, and finally read them with the typed
 * getters. Each getter casts the stored object, so a name must be read with the getter that
 * matches the type it was registered with.
 */
import java.util.Hashtable;
import java.util.StringTokenizer;

public class CmdlineArgs {

  private Hashtable vars = new Hashtable(30);

  
  /**
   * Registers the defaults on the instance passed in, not on this one; main passes the same
   * object, so both are the same table.
   */
  void initArgs(CmdlineArgs a) {
     a.addStringArgs("wfacct", "owf_mgr");
     a.addStringArgs("wfdir", "c:\\oracle\\wf");
     a.addStringArgs("instype", "");
     a.addStringArgs("oh", "c:\\oracle");
     a.addStringArgs("orasid", "");
  }
  
  void printArgs(CmdlineArgs a) {
    System.out.println("wfacct: " + a.getStringArgs("wfacct"));
    System.out.println("wfpasswd: " + a.getStringArgs("wfpasswd"));
    System.out.println("wfdir: " + a.getStringArgs("wfdir"));
    System.out.println("syspasswd: " + a.getStringArgs("syspasswd"));
    System.out.println("systempasswd: " + a.getStringArgs("systempasswd"));
    System.out.println("instype: " + a.getStringArgs("instype"));
    System.out.println("orahome: " + a.getStringArgs("oh"));
    System.out.println("orasid: " + a.getStringArgs("orasid"));
  }  
  
  void addStringArgs(String name, String defaultValue) {
    vars.put(name, defaultValue);
  }
  
  void addNumberArgs(String name, int defaultValue) {
    vars.put(name, new Integer(defaultValue));
  }
  
  void addBooleanArgs(String name) {
    vars.put(name, new Boolean(false));
  }
  
  /**
   * Returns null for a name that was never registered or parsed.
   */
  String getStringArgs(String name) {
    return (String) vars.get(name);
  }
  
  /**
   * Unboxes the stored Integer, so the name must have been registered through addNumberArgs.
   */
  int getNumberArgs(String name) {
    return ((Integer) vars.get(name)).intValue();
  }
  
  boolean getBooleanArgs(String name) {
    return ((Boolean) vars.get(name)).booleanValue();
  }

  /**
   * Splits the comma-separated "inscomp" value and compares each token in upper case, so
   * "db,server" yields "SERVER"; with no match the result is "NO_VALUE".
   */
  String getInstComponents(CmdlineArgs a) {
    String ctype = null;

    StringTokenizer st = new StringTokenizer(a.getStringArgs("inscomp"), ",");

    while (st.hasMoreTokens()) {
          ctype = st.nextToken().toUpperCase();

	  // only SERVER is accepted as an install component
 	  if (ctype.equals("SERVER")) {
	    	return ctype;
	  }
    }
    return "NO_VALUE";
  }

  void parseArgs(String[]  args) throws IllegalOptionException {

    String argname;
    String argval;
    Object entry;

    int i = 0;

    System.out.println(args.length);
    
    while (i < args.length) {
      String arg = args[i++];

      // make sure that first char is '-'
      if (arg.charAt(0) !=  '-') {
        throw new IllegalOptionException("missing '-' before argument name: " + arg);
      }
      
      // convert to lower case
      argname = arg.substring(1).toLowerCase();

      // get the entry. If entry is a Boolean, then do not read value,
      entry = vars.get(argname);
      if (!(entry instanceof Boolean) && i == args.length) {
        throw new IllegalOptionException("missing value for argument " + argname);
      }

      // A name registered as Boolean is a flag, so it takes no following token and is just set to
      // true.
      if (entry instanceof Boolean) {
          System.out.println("    Parameter \""+argname+"\" = "+new Boolean(true));
          vars.put(argname, new Boolean(true));
          continue;
      } else if (entry instanceof Integer) {
          int value;
          try {
            argval = args[i++];
            value = Integer.parseInt(argval);
          }
          catch (NumberFormatException e) {
            throw new IllegalOptionException("invalid number argument for "+argname);
          }
          System.out.println("    Parameter \""+argname+"\" = "+new Integer(value));
          vars.put(argname, new Integer(value));
          continue;
      } else {
          argval = args[i++];
          vars.put(argname, argval);
      }
    }
  }

}
