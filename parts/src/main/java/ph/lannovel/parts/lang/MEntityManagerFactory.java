/*
 * Lazily builds one EntityManagerFactory on the first getEMF call and returns that same instance
 * on later calls. At creation the JDBC URL is overridden with an AS/400 connection string whose
 * host comes from the Server property, or from a fixed default host when that property is absent.
 */
package ph.lannovel.parts.lang;

import java.util.HashMap;
import java.util.Map;

import ph.lannovel.parts.util.PartsUtil;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

public class MEntityManagerFactory {

    private static EntityManagerFactory emf;

    public static EntityManagerFactory getEMF() {
        if (null == emf) {
            Map properties = new HashMap();
            String sys = PartsUtil.getProperties("Server");

            // Fall back to the default server when none is configured
            if (null == sys) {
                sys = "parts-server.example";
            }
            properties.put("javax.persistence.jdbc.url", "jdbc:as400://" + sys + ";errors=full;prompt=false;translate binary=true");
            emf = Persistence.createEntityManagerFactory("ph.lannovel.parts_MMPC_Parts_Interface_jar_1.0-SNAPSHOTPU", properties);
        }
        return emf;
    }

}
