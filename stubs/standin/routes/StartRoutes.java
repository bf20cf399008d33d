/*
 * Part of the stand-in backend (see standin.StandInServer): the paths of the start (launch screen, main screen, app version).
 */
package standin.routes;

import standin.StandInServer;

public class StartRoutes {

    public static void register(StandInServer server) {
    }
}
