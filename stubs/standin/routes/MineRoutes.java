/*
 * Part of the stand-in backend (see standin.StandInServer): the paths of the mine area.
 */
package standin.routes;

import standin.StandInServer;

public class MineRoutes {

    public static void register(StandInServer server) {
    }
}
