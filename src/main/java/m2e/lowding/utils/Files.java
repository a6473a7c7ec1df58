/*
 * Creates the AdvancedFreeze folder and, on first run only, writes messages.yml with default
 * texts. The defaults are set on the same configuration object M2E loaded at construction, so they
 * take effect at once. An existing file is left untouched and its loaded values are used.
 */
package m2e.lowding.utils;

import java.io.File;
import java.io.IOException;

import m2e.lowding.M2E;

import org.bukkit.configuration.file.YamlConfiguration;

public class Files {


     
  	public Files(M2E Main) {
  		
  	}
  	
    
  	public void registerConfig() {
  	    // The folder is created first so that createNewFile below has a parent directory.
  	    File file = new File("plugins//AdvancedFreeze");
  	    	if (!file.exists())
  	    		file.mkdirs();
  	    File yamlfile = new File("plugins//AdvancedFreeze//messages.yml");
  	    // Fill the plugin's own messages so the defaults are usable without a restart
  	    YamlConfiguration messages = M2E.returnInstance().messages;
	    if(!yamlfile.exists()) {
	        try {
	            yamlfile.createNewFile();
	        } catch (IOException e) {
	            e.printStackTrace();
	        }

	        messages.set("cannotattack.message", "&3That player is frozen and cannot be attacked");
	        messages.set("actionquit.cmd", "ban <player> Disconnect while frozen");
	        messages.set("broadcastquit.message", "&c<player> just disconnected while frozen");

	        messages.set("invalidcmd.message", "&cInvalid syntax: /freeze <player>");
	        messages.set("noperm.message", "&cYou cannot do that command");
	        messages.set("youarefrozen.message", "&cYou got frozen by <freezer>");
	        messages.set("succesfrozen.message", "&eYou succesfully frozen <player>");
	        messages.set("youareunfrozen.message", "&eYou got unfrozen by <player>");
	        messages.set("succesunfrozen.message", "&6You succefully unfrozen <player>");
	        
	        
	        try {
	            // Saving writes every default key into the empty file created above.
	            messages.save(yamlfile);
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	    }
		
		M2E.log(" ");
		M2E.log("§bFiles and configurations §aLoaded");
		M2E.log(" ");
		
  	 }
    
   
}
