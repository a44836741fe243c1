package ph.lannovel.parts.utils;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import ph.lannovel.connection.AccessAS;
import ph.lannovel.global.QuantityEta;
import ph.lannovel.global.Variables;
import ph.lannovel.util.Utilities;

/**
 * Estimates arrival dates for a part. Back-order demand is matched, in result-set order, against
 * open shipments, also taken in result-set order.
 */
public class EtaCalculator {
	private String partNumber;
	private int bufferQty = 0;
	private String orderNumber;

	public EtaCalculator (String partNumber, int bufferQty){
		this.partNumber = partNumber;
		this.bufferQty = bufferQty;
	}

	public EtaCalculator (String partNumber, String orderNumber){
		this.partNumber = partNumber;
		this.orderNumber = orderNumber;
	}

	/**
	 * Returns the ETA of the shipment that would cover all back orders plus bufferQty. Returns
	 * "TBD" when there are no shipments, they or the back orders cannot be read, or total demand
	 * exceeds total incoming quantity. Example: shipments 10 and 5, back orders 4 and 8, buffer 0.
	 * After the 8, the running 12 exceeds 10, so 2 carries into the second shipment and its ETA is
	 * returned.
	 */
	public String calculateEta(){
		String pseudoEtaDate = "TBD";
		List<QuantityEta> listQuantityEta = new ArrayList<QuantityEta>();
		List<Integer> listBackOrderQty = new ArrayList<Integer>();
		listQuantityEta.clear();
		ResultSet shipmentsResultSet = Variables.parts.getShipments(partNumber);
		try (shipmentsResultSet){
			while(shipmentsResultSet.next()){
				// Open quantity is ordered minus received. The trailing ".0" is stripped so the
				// text reads as a whole number, e.g. 12.0 becomes "12".
				listQuantityEta.add(new QuantityEta(String.valueOf(
						Float.parseFloat(shipmentsResultSet.getString("IBORQA")) - Double.parseDouble(shipmentsResultSet.getString("IBRVQA"))).replaceAll("\\.0*$", ""), 
						Utilities.japanTimeASToStandart(shipmentsResultSet.getString("IBDWDT"))));
			}
			shipmentsResultSet.close();
		}catch (SQLException e){
			e.printStackTrace();
			return pseudoEtaDate;
		}
		ResultSet resultSetBackOrder = Variables.parts.getBackOrder(partNumber);
		try (resultSetBackOrder){
			while(resultSetBackOrder.next()){
				// The trailing "." and zeros are removed so Integer.parseInt accepts values like
				// "5.00" as 5.
				listBackOrderQty.add(Integer.parseInt(resultSetBackOrder.getString("OBRNQT").trim().replaceAll("\\.0*$", "")));
			}
			resultSetBackOrder.close();
			// The buffer is queued after all real back orders. It is not added if reading the back
			// orders threw.
			listBackOrderQty.add(bufferQty);
		}catch (SQLException e1){
			e1.printStackTrace();
			return pseudoEtaDate;
		}
		int totalQuantity = 0;
		int etaQuantityCurrentLine = 0;
		if (!(listQuantityEta.size() == 0)){
			int totalEtaQTY = 0;
			int totalBOQTY = 0;
			for (QuantityEta x : listQuantityEta){
				totalEtaQTY += x.getQuantityInt();
			}
			for (int x : listBackOrderQty) {
				totalQuantity += x;
				if (etaQuantityCurrentLine < listQuantityEta.size() && totalQuantity > listQuantityEta.get(etaQuantityCurrentLine).getQuantityInt()){
					totalQuantity -= listQuantityEta.get(etaQuantityCurrentLine).getQuantityInt();
					etaQuantityCurrentLine ++;
				}
				totalBOQTY += x;
			}
			if (totalBOQTY > totalEtaQTY || etaQuantityCurrentLine > listQuantityEta.size() - 1){
				pseudoEtaDate = "TBD";
			}else{
				System.out.println("Before Loop" + (totalQuantity > listQuantityEta.get(etaQuantityCurrentLine).getQuantityInt()));
				while(totalQuantity > listQuantityEta.get(etaQuantityCurrentLine).getQuantityInt()){
					System.out.print("Before Loop " + totalQuantity);
					totalQuantity -= listQuantityEta.get(etaQuantityCurrentLine).getQuantityInt();
					etaQuantityCurrentLine ++;
				}
				pseudoEtaDate = listQuantityEta.get(etaQuantityCurrentLine).getEta();
			}
		}else{
			pseudoEtaDate = "TBD";
		}
		return pseudoEtaDate;
	}
	
	/**
	 * Returns the ETA for the first back order whose OBCUNO equals AccessAS.userid. Only demand
	 * queued up to and including that row is counted. Returns "TBD" if that demand falls past the
	 * last shipment or the shipments or back orders cannot be read.
	 */
	public String calculateOrderEta() {
		String eta;
		List<QuantityEta> listQuantityEta = new ArrayList<QuantityEta>();
		listQuantityEta.clear();
		ResultSet shipmentsResultSet = Variables.parts.getShipments(partNumber);
		try (shipmentsResultSet) {
			while (shipmentsResultSet.next()) {
				listQuantityEta.add(new QuantityEta((String.valueOf(Float.parseFloat(shipmentsResultSet.getString("IBORQA")) - Double.parseDouble(shipmentsResultSet.getString("IBRVQA")))).replaceAll("\\.0*$", ""), Utilities.japanTimeASToStandart(shipmentsResultSet.getString("IBDWDT"))));
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return "TBD";
		}
		
		int x = 0;
		int totalQuantity = 0;
		int etaQuantityCurrentLine = 0;
		if (!(listQuantityEta.size() == 0)) {
			eta = listQuantityEta.get(0).getEta();
			try (ResultSet rs = Variables.parts.getBackOrder(partNumber)) {
				while (rs.next()) {
					totalQuantity += Integer.parseInt(rs.getString("OBRNQT").trim().replaceAll("\\.0*$", ""));
					// A back order larger than what is left of a shipment runs on through as many
					// shipments as it uses up.
					while (etaQuantityCurrentLine < listQuantityEta.size() && totalQuantity > Integer.parseInt(listQuantityEta.get(etaQuantityCurrentLine).getQuantity())) {
						totalQuantity -= Integer.parseInt(listQuantityEta.get(etaQuantityCurrentLine).getQuantity());
						etaQuantityCurrentLine++;
						if(etaQuantityCurrentLine > listQuantityEta.size() - 1)
							eta = "TBD";
						else
							eta = listQuantityEta.get(etaQuantityCurrentLine).getEta();
					}
					// Returning here leaves later back orders out of the count.
					if (rs.getString("OBCUNO").trim().equals(AccessAS.userid))
						return eta;
					x++;
				}
				if (totalQuantity > Integer.parseInt(listQuantityEta.get(etaQuantityCurrentLine).getQuantity())) {
					totalQuantity -= Integer.parseInt(listQuantityEta.get(etaQuantityCurrentLine).getQuantity());
					etaQuantityCurrentLine++;
					if(etaQuantityCurrentLine > listQuantityEta.size() - 1)
						return "TBD";
					eta = listQuantityEta.get(etaQuantityCurrentLine).getEta();
				}
				return eta;
			} catch (IndexOutOfBoundsException e) {
				return "TBD";
			} catch (SQLException e) {
				e.printStackTrace();
				return "TBD";
			}
		} else {
			eta = "TBD";
		}
		return eta;
	}
}
