/*
 * Writes data as XML through Android's pull-parser serializer into a writer the caller supplies.
 * writeEvents writes a list of message records as one element per record, and writePtzStep writes
 * a single-value local config. The caller owns the writer and has to close it.
 */
package app.util;

import android.util.Xml;

import com.ZenvoBex.play.Ac0723MessageInfo;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

public class XmlConfigWriter {
	
	/**
	 * Produces Events > Event > ID, AlarmId, Name, Type, Message, Time, New for each record, and
	 * an empty list gives just the Events element. Every exception is caught and reported as
	 * false, so the declared exceptions do not escape. A failure partway through leaves partial
	 * XML in the writer. A null field is written as the text "null", because of String.valueOf.
	 */
	public static boolean writeEvents(List<Ac0723MessageInfo> list,OutputStreamWriter outs) throws IllegalArgumentException, IllegalStateException, IOException {
		try {
			XmlSerializer xmlSerializer = Xml.newSerializer();
			xmlSerializer.setOutput(outs);
			xmlSerializer.startDocument("UTF-8",true);
			xmlSerializer.startTag(null, "Events");
			for(Ac0723MessageInfo event : list){
				xmlSerializer.startTag(null, "Event");

				xmlSerializer.startTag("", "ID");
				xmlSerializer.text(String.valueOf(event.getId()));
				xmlSerializer.endTag("", "ID");
				
				xmlSerializer.startTag("", "AlarmId");
				xmlSerializer.text(String.valueOf(event.getAlarmId()));
				xmlSerializer.endTag("", "AlarmId");
				
				xmlSerializer.startTag("", "Name");
				xmlSerializer.text(String.valueOf(event.getName()));
				xmlSerializer.endTag("", "Name");
				
				xmlSerializer.startTag("", "Type");
				xmlSerializer.text(String.valueOf(event.getType()));
				xmlSerializer.endTag("", "Type");
				
				xmlSerializer.startTag("", "Message");
				xmlSerializer.text(String.valueOf(event.getMessage()) );
				xmlSerializer.endTag("", "Message");
				
				xmlSerializer.startTag("", "Time");
				xmlSerializer.text(String.valueOf(event.getTime()) );
				xmlSerializer.endTag("", "Time");
				
				xmlSerializer.startTag("", "New");
				xmlSerializer.text(String.valueOf(event.isNew()));
				xmlSerializer.endTag("", "New");
				
				xmlSerializer.endTag(null, "Event");
			}		
			xmlSerializer.endTag(null, "Events");
			xmlSerializer.endDocument();
			return true;
		} catch (Exception e) {
			return false;
		}
	
	}
	
	/**
	 * Unlike writeEvents, this method passes serializer exceptions on to the caller. A step of 5,
	 * for example, gives LocalConfig containing ptzStep with the text 5.
	 */
	public static void writePtzStep(int ptzStep,OutputStreamWriter outs) throws IllegalArgumentException, IllegalStateException, IOException{
		XmlSerializer xmlSerializer = Xml.newSerializer();
		xmlSerializer.setOutput(outs);
		xmlSerializer.startDocument("UTF-8",true);
		xmlSerializer.startTag(null, "LocalConfig");
		
		xmlSerializer.startTag("", "ptzStep");
		xmlSerializer.text(String.valueOf(ptzStep));
		xmlSerializer.endTag("", "ptzStep");
		
		xmlSerializer.endTag(null, "LocalConfig");
		xmlSerializer.endDocument();
	}
	
}
