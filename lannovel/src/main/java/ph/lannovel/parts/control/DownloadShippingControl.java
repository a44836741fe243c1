/*
 * Keeps a process-wide export queue of shipping records in static fields shared by every caller.
 * Each method creates its list on first use, so none returns null or fails when nothing has been
 * queued yet.
 */
package ph.lannovel.parts.control;

import java.util.ArrayList;
import java.util.List;

import ph.lannovel.lang.MNotification;
import ph.lannovel.parts.pojo.MPShippingData;

public class DownloadShippingControl {
	
	static List<String> invoiceNumbers;
	static List<MPShippingData> exportQueue;
	
	public static void addToQueue(List<MPShippingData> list){
		if(exportQueue == null){
			exportQueue = new ArrayList<MPShippingData>();
		}
		exportQueue.addAll(list);
	}
	
	/**
	 * Answers from invoiceNumbers, a list held apart from exportQueue.
	 */
	public static boolean isAlreadyOnQueue(String invoiceNumber){
		if(invoiceNumbers == null){
			invoiceNumbers = new ArrayList<String>();
		}
		
		return invoiceNumbers.contains(invoiceNumber);
	}
	
	public static int getTotalCount(){
		if(exportQueue == null){
			exportQueue = new ArrayList<MPShippingData>();
		}
		return exportQueue.size();
	}
	
	public static List<MPShippingData> getQueue(){
		if(exportQueue == null){
			exportQueue = new ArrayList<MPShippingData>();
		}
		// Returns the live list, so anything the caller adds or removes changes the queue itself.
		return exportQueue;
	}
	
	public static void clearList(){
		if(exportQueue == null){
			exportQueue = new ArrayList<MPShippingData>();
		}
		exportQueue.clear();
		MNotification.show("Export Queue cleared!");
	}
}
