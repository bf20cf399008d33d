/*
 * Part of the stand-in backend (see standin.StandInServer): the paths of the order area.
 */
package standin.routes;

import standin.StandInServer;

public class OrderRoutes {

    public static void register(StandInServer server) {
    }
}
