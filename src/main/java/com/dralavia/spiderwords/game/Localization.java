/*
 * Holds the chosen language, a key-to-text map built from properties files, and fixed arrays of
 * character phrases for each language. setLanguage reads strings.properties as the base, overlays
 * strings_<locale>.properties, and stores the merged result for getString. The phrase getters look
 * up the current language in six maps that the second static block fills with ru, en and es. A
 * direct write to language changes what the phrase getters return but leaves the getString map as
 * it was.
 */
package com.dralavia.spiderwords.game;

import c.b.a.g_2;
import com.dralavia.spiderwords.solver.GameMode;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class Localization {
	
	/**
	 * Holds the same three codes as the phrase maps below; any other code makes every phrase
	 * getter return null.
	 */
	public static final String[] LANGUAGES = new String[] { "en", "ru", "es" };
	
	/* Run time language local settings.
	 */
	public static String language = "en";
	
	static {
		// Static initialisers run in source order, so this call happens before the arrays and maps
		// further down exist, and setLanguage must not read them.
		Localization.setLanguage(Localization.language);
	}
	
	public static GameMode gameMode = GameMode.NORMAL_MODE;
	
	/**
	 * Declared without an initialiser so it keeps the map assigned by the earlier static block;
	 * adding = null here would wipe that map during class setup.
	 */
	private static Map<String, String> strings;
	
	/**
	 * Returns null for any key missing from strings.properties, since only its keys reach the map.
	 */
	public static String getString(String id) {
		return strings.get(id);
	}
	
	public static void setLanguage(String locale) {
		
		final String localBundle = "strings_" + locale + ".properties" ;
		// language is set before any file is read, so it changes even when loading fails.
		Localization.language = locale;
		
		Properties defaultProps = new Properties();
		
		// A missing or unreadable base file is only printed, which leaves defaultProps empty and
		// makes every getString return null.
		try (InputStreamReader inputStream = new InputStreamReader(g_2.e.a("strings.properties").j(), "UTF-8")) {
			defaultProps.load(inputStream);
		} catch (Exception e) {
			e.printStackTrace() ;
		} 
		
		Properties props = new Properties();
	
		// A missing locale file is ignored without a message, so that language falls back to the
		// base texts.
		try (InputStreamReader inputStream = new InputStreamReader(g_2.e.a(localBundle).j(), "UTF-8")) {
			props.load(inputStream);
		} catch (Exception e) {}
		
		// A fresh map replaces the old one, so keys from a previous language never linger.
		strings = new HashMap<String,String>();
		// Only base keys are copied: with base keys title and play and a locale file holding only
		// play and extra, title keeps its base text, play takes the local text and extra is
		// dropped.
		for (Map.Entry<Object,Object> entry : defaultProps.entrySet()) {
			String key = entry.getKey().toString();
			String localValue = props.getProperty(key);
			String value = entry.getValue().toString();
			
			if (localValue != null) {
				value = localValue;
			} 
			
			strings.put(key, value);
		}
	}
	
	/**
	 * Returns the array stored in the map itself, so changes a caller makes to it show up for
	 * every later caller.
	 */
	public static String[] getStartMessages() {
		return startByLanguage.get(language);
	}
	public static String[] getPraiseMessages() {
		return praiseByLanguage.get(language);
	}
	public static String[] getNearlyMessages() {
		return nearlyByLanguage.get(language);
	}
	public static String[] getThanksMessages() {
		return thanksByLanguage.get(language);
	}
	public static String[] getCryMessages() {
		return criesByLanguage.get(language);
	}
	public static String[] getTauntMessages() {
		return tauntsByLanguage.get(language);
	}
	
	/* ru
	 */
	private static final String[] thanksRu = new String[] {
		"Спасибо тебе огромное!",
		"Наконец-то я на свободе!",
		"И все благодаря тебе!",
		"Ты лучший!",
		"Спасибо тебе огромное!"
	};
	
	private static final String[] startRu = new String[] {
		"Прекрасное начало!",
		"Молодец...Хороший старт",
		"Хорошее начало - залог успеха",
		"Круто, хороший прогресс!",
		"Отлично, мне без тебя не обойтись",
		"Ты делаешь хорошие успехи"
	};
	
	private static final String[] praiseRu = new String[] {
		"Великолепно!",
		"Превосходно!",
		"Молодец...Так держать!",
		"Круто!",
		"Экстра - класс!",
		"Отлично,мне без тебя не обойтись!",
		"Поразительно!",
		"Фантастика...Так держать!",
		"Умница,не сворачивай с пути"
	};
	
	private static final String[] nearlyRu = new String[] {
		"Осталось совсем немного...!",
		"Еще немного и я освобожусь!",
		"Я тобой горжусь!",
		"Мне очень нужна твоя помощь",
		"Круто,я вижу свет в конце тоннеля!",
		"Поразительно!Ты меня точно освободишь!",
		"Я уже чувствую запах свободы!",
		"Грандиозно,ты уже очень близок к цели"
	};
	
	private static final String[] tauntRu = new String[] {
		"Новая еда!",
		"Вот ты и попался!",
		"Тебя никто не спасет!",
		"Куда ты денешься!",
		"Я тебя поймаю!"
	};
	
	private static final String[] cryRu = new String[] {
		"Помогите....",
		"Спасите....",
		"На помощь....",
		"Освободите меня....",
		"Кто-нибудь, помогите..."
	}; 
	
	/* en
	 */
	private static final String[] thanksEn = new String[] {
		"Thank you so much!", 
		"Finally, I'm free!",
		"And all thanks to you!", 
		"You are the best!",
		"I owe you so much!" 
	};
	
	private static final String[] startEn = 
	{ "Great start!", 
		"Well done ... Good start!", 
		"A good start is the key to success!", 
		"Cool, good progress!", 
	      "I can do nothing without you!",
		"You're making good progress!" };


	private static final String[] praiseEn = 
	{  "Great!",
 		"Excellent!", 
		"Well done keep it up!", 
		"Cool!", 
		"Superb!", 
		"I can do nothing without you!", 
		"It's amazing!", 
		"Unbelivable... Keep it up!",
		"Good... Continue in the same spirit!" 
	};
	
	
	private static final String[] nearlyEn = {
		"A bit more!", 
		"A little more and I will be free!",
		"I am proud of you!", 
		"I really need your help", 
		"Cool, I see the light at the end of the tunnel!",
		"It's amazing, you'll definitely free me!", 
		 "I already smell freedom!",
		 "Great, you're very close to the goal"
	};

	private static final String[] tauntEn = 
	{  "I'll eat you!", 
		"I'm so hungry...!",
		"No one will save you!", 
		"Here am I!", 
		"I'll catch you!" 
	};

       private static final String[] cryEn = 
	{
		"Help....", 
		"Save me....", 
		"Please help....", 
		"Free me ....", 
		"Somebody help me ..." 
	};
        
	/* es
	 */
	
  	private static final String[] thanksEs = new String[] {
     		"¡Muchas gracias!",
     		"¡Por fin soy libre!",
      		"¡Y todo gracias a ti!",
     		"¡Eres el mejor!",
     		"¡Te debo mucho!" 
     	};
     	   	
  	private static final String[] startEs = new String[] {
     		"¡Gran comienzo!",
     		"Bien hecho ... buen comienzo",
     		"Un buen comienzo es la clave del éxito.",
     		"Genial, buen progreso!",
     		"¡No podría hacer nada sin ti!",
     		"Haces buen progreso" 
     	};
 
  	private static final String[] praiseEs = new String[] {
     		"¡Genial!", 
     		"¡Excelente!",
     		"¡Bien hecho, sigue así!",
     		"¡Bien!", 
     		"¡Magnífico!", 
     		"¡No podría hacer nada sin ti!",
     		"¡Es maravilloso!",
     		"Increíble… ¡Sigue así!",
     		"Bien… ¡Continúa con el mismo espíritu!" 
     	};
 
	private static final String[] nearlyEs = new String[] {
     		"¡Un poco más!",
     		"¡Un poco más y seré libre!",
     		"¡Estoy orgulloso de ti!",
     		"Necesito tu ayuda, de verdad.",
     		"¡Bien, ya veo la luz al final del túnel!",
     		"Es increíble, ¡finalmente me has liberado!",
     		"¡Ya puedo oler la libertad!",
     		"Genial, estás muy cerca del objetivo" 
     	};
 
  	private static final String[] tauntEs = new String[] {
     		"¡Te voy a comer!",
     		"¡Tengo tanto hambre...!",
     		"¡Nadie te salvará!",
     		"¡No puedes escapar de mí!",
     		"¡Te atraparé!" 
     	};
 
  	private static final String[] cryEs = new String[] {
     		"Ayuda....",
     		"Sálvame....",
     		"Por favor ayuda....",
     		"Liberáme....",
     		"Que alguien me ayude..." 
     	};
 

	/**
	 * Keyed by the codes in LANGUAGES, filled once by the static block below and never changed
	 * afterwards in this class.
	 */
	private static HashMap<String,String[]> thanksByLanguage;
	private static HashMap<String,String[]> startByLanguage;
	private static HashMap<String,String[]> praiseByLanguage;
	private static HashMap<String,String[]> nearlyByLanguage;
	private static HashMap<String,String[]> tauntsByLanguage;
	private static HashMap<String,String[]> criesByLanguage;

        static {
		// This block comes after the arrays it stores; moved above them, it would store nulls,
		// because static fields and blocks are set up in source order.
		thanksByLanguage = new HashMap<String,String[]>();
		thanksByLanguage.put("ru", thanksRu);
		thanksByLanguage.put("en", thanksEn);
		thanksByLanguage.put("es", thanksEs);
		
		startByLanguage = new HashMap<String,String[]>() ;
		startByLanguage.put("ru", startRu);
		startByLanguage.put("en", startEn);
		startByLanguage.put("es", startEs);
		
		praiseByLanguage =new HashMap<String,String[]>() ;
		praiseByLanguage.put("ru", praiseRu);
		praiseByLanguage.put("en", praiseEn);
		praiseByLanguage.put("es", praiseEs);
		
		nearlyByLanguage = new HashMap<String,String[]>() ;
		nearlyByLanguage.put("ru", nearlyRu);
		nearlyByLanguage.put("en", nearlyEn);
		nearlyByLanguage.put("es", nearlyEs);
		
		tauntsByLanguage = new HashMap<String,String[]>() ;
		tauntsByLanguage.put("ru", tauntRu);
		tauntsByLanguage.put("en", tauntEn);
		tauntsByLanguage.put("es", tauntEs);
		
		criesByLanguage =new HashMap<String,String[]>() ;
		criesByLanguage.put("ru", cryRu);
		criesByLanguage.put("en", cryEn);
		criesByLanguage.put("es", cryEs);
        }
        
}
