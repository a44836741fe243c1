/*
 * Holds program-wide state in public static fields, so every class reads and writes the same
 * AccessAS object, login values, crs value, parts objects and admin flag.
 */
package ph.lannovel.global;

import ph.lannovel.connection.AccessAS;
import ph.lannovel.parts.MPCreditLine;
import ph.lannovel.parts.MPDealerBackOrder;
import ph.lannovel.parts.MPOrderStatus;
import ph.lannovel.parts.Parts;

public class Variables {
	
	public static AccessAS as = new AccessAS();
	
	/**
	 * Starts empty rather than null, so reads before any assignment give empty text.
	 */
	public static String gUserName = "";
	public static String gPassword = "";
	public static String crs = "CRSPINQ";
	
	public static Parts parts = new Parts();
	public static MPCreditLine mpCreditLine = new MPCreditLine();
	public static MPOrderStatus mpOrderStatus = new MPOrderStatus();
	public static MPDealerBackOrder mpDealerBackOrder = new MPDealerBackOrder();
	
	/**
	 * False until other code sets it.
	 */
	public static boolean isAdmin = false;
	
}
