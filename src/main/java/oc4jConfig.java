/*
 * Command-line entry point that reads options through CmdlineArgs and then registers the targets
 * listed in j2ee/j2eetargets.xml under the given home. After that it records the J2EE component as
 * successful and exits with status 0, or, when the targets could not be registered, as failed
 * with status 1. If option parsing fails, it exits with status 1 before anything is registered.
 */
import java.io.File;

import oracle.ias.repository.SchemaManager;
import oracle.sysman.emSDK.conf.TargetAdditionException;
import oracle.sysman.emSDK.conf.TargetInstaller;

/** 
 * oc4jConfig registers the J2EE target and records the J2EE configuration status.
 */

public class oc4jConfig {

   private static boolean targetsAdded = true;

   public static void main(String arg[]) {

      CmdlineArgs a = new CmdlineArgs();

      a.initArgs(a);

      try {
            a.parseArgs(arg);
      } catch(IllegalOptionException e) {
            System.err.println("prog: " + e.getMessage());
            System.exit(1);
      }

      // addOc4j must run first, because setStatus always ends the process with System.exit.
      addOc4j(a);
      setStatus(a);
    
   }

   public static void addOc4j(CmdlineArgs a) {
        // With the default home "c:\oracle" and the Windows separator, the path read is
        // c:\oracle\j2ee\j2eetargets.xml.
        String orahome=a.getStringArgs("oh"); 
         try {
                TargetInstaller.addTargetFromFile
                (orahome + File.separator + "j2ee" + File.separator+"j2eetargets.xml");
            }
            catch (TargetAdditionException tae) {
                System.err.println("prog: " + tae.getMessage());
                targetsAdded = false;
            }
    }


    public static void setStatus(CmdlineArgs a) {
 
	if (targetsAdded) {
            // Any failure in setComponentSuccess is ignored, and the process still exits with
            // status 0.
            try {
               (new SchemaManager()).setComponentSuccess("J2EE", true);
            } catch (Exception e) {
            }
            System.exit(0);
         } else {
		 try {
                	(new SchemaManager()).setComponentSuccess("J2EE", false);
		} catch (Exception e) {
			System.out.println("Error while setting config status in ias.properties. ");
		}
		System.exit(1);
	}
     }


}
