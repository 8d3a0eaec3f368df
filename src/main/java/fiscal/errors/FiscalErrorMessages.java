/*
 * Holds a static lookup from numeric fiscal printer result codes to message text, filled once when
 * the class is first initialized. Positive codes between 1 and 47, with gaps, cover paper, fiscal
 * memory, day opening, Z report, payment and card-payment states. Negative codes from -80 to -64
 * cover device-side conditions such as being busy, an offline document queue, item limits,
 * advertising sequences and a rounding licence. Callers read a message by code through the shared
 * map, and nothing here translates or formats the text.
 */
package fiscal.errors;

import android.util.SparseArray;

/**
 * Maps fiscal printer error codes to human-readable messages.
 */
public class FiscalErrorMessages {

    /**
     * Package-private and static, so any class in the package reads the same instance. The
     * capacity of 182 only presizes storage and does not cap the number of codes. SparseArray
     * keeps its int keys sorted and finds them by binary search, so get on a code with no entry
     * returns null rather than a default text.
     */
    static final SparseArray<String> messages = new SparseArray<>(182);

    static {
        // Each put stores one message under its code, and a repeated code would replace the
        // earlier text. The codes inserted in this block are all distinct, so every call adds a
        // new entry.
        messages.put(1, "Paper out - potrebné opakovať poslanie príkazu FTCLOSE");
        messages.put(2, "Paper error");
        messages.put(3, "FM error nebo funkci nelze provést");
        messages.put(4, "Chyba komunikace");
        messages.put(5, "Zrušený poslední doklad");
        // Code 6 maps to a success text, so finding a code in this map does not by itself mean a
        // failure occurred.
        messages.put(6, "OK");
        messages.put(7, "Je potřeba udělat Z report");
        messages.put(8, "Je potřeba otevřít den");
        messages.put(10, "Chyba při nastavení času");
        messages.put(11, "Čas už byl nastaven");
        messages.put(12, "Příkaz není povolen. Niektoré príkazy nie sú povolené v tréningovom móde");
        messages.put(13, "Chyba příkazu master reset");
        messages.put(14, "Jen jeden Z report za den");
        messages.put(15, "Chyba platby- súčet položiek sa nerovná sume totalu.");
        messages.put(16, "Probíhá platba kartou");
        messages.put(17, "Platba kartou akceptována");
        messages.put(18, "Platba kartou zamítnuta");
        messages.put(20, "Chyba fiskalizace");
        messages.put(27, "Neplatný index DPH");
        messages.put(28, "Neexistují data pro zadaný interval nebo konflikt DPH za vybrané období.");
        messages.put(29, "Nelze udělat Z report v testovacím módu.");
        messages.put(36, "Neplatná nebo chybějící suma dokladu.");
        messages.put(37, "Daldenor je zablokována chybným dokladem(vrací FTCLOSE pro chybně dokončený doklad)");
        messages.put(42, "Daldenor je zablokována jiným chybným dokladem (vrácí FTOPEN,FTCLOSE)");
        messages.put(43, "Daldenor : Neplatné číslo zákazníka (od 64.301)");
        messages.put(44, "Daldenor : Neplatné ID návratu (od 64.301)");
        messages.put(45, "Daldenor : Neplatný text artiklu (od 64.301)");
        messages.put(46, "Daldenor : Neplatné referenční číslo (od 64.302)");
        messages.put(47, "Daldenor : Neplatný parametr paragonu (od 64.302)");
        // The negative codes run from -80 to -64 without gaps and are inserted in ascending order,
        // but SparseArray sorts keys itself, so insertion order has no effect on lookup.
        messages.put(-80, "Daldenor : FiskalPro je zaneprázdněno, opakujte příkaz (od 64.311). Nejčastěji může nastat na příkazy po FTCLOSE po online dokladu, kdy FiskalPro posílá offline doklady.");
        messages.put(-79, "Daldenor : neočekávaná chyba(od verze 64.315). Kontaktujte servis FiskalPro.");
        messages.put(-78, "Daldenor : zastavuji posílání offline fronty (od 64.316). Pokud se posílá offline fronta dokladů, tak obsluha může toto posílání přerušit  pomocí příkazu FTEKASASTOPSEND. Odpověď na tento příkaz je pak 0xB2. K přerušení nedojde okamžitě, ale po dokončení komunikace pro aktuálně posílaný doklad.");
        messages.put(-77, "Daldenor : doklad má moc položek (od 64.316). Pokud velikost dokladu přesáhne nastavenou velikost zprávy, FiskalPro vrátí tuto chybu. Pozor za položku sa počíta aj položková zľava");
        messages.put(-76, "Daldenor : nelze uplatnit výměnný poukaz (od 64.321). Dôvody:");
        messages.put(-75, "Od 64.321. Chyba dat pro příkaz FTGETPRN.");
        messages.put(-74, "Daldenor : není nastavena poloha  (od 64.347). Pro mód PORTABLE musí být vždy nastavena poloha. Popis této chyby se zároveň vytiskne.");
        messages.put(-73, "Od 64.357. Neplatný PIN pro návrat na kartu. Jedná se o PIN obsluhy(ne PIN karty).");
        messages.put(-72, "Od 64.366. Neplatný doklad nesmí obsahovat ID zákazníka.");
        messages.put(-71, "Od 64.366. Nelze uzavřít prodejní doklad bez položek.");
        messages.put(-70, "Od 64.366. Chyba slevy na položku. Není ve stejně DPH jako položka nebo má vyšší částku než položka nebo nelze zadat slevu na položku na doklad bez položek.");
        messages.put(-69, "Reklama (reklamní sekvence) nenalezena (jakákoliv operace nad reklamní sekvencí, která nebyla předem definována, nebo vůbec neexistuje)");
        messages.put(-68, "Neexistuje žádná reklama (myšleno reklamní kampaň)");
        messages.put(-67, "Reklamní sekvence je prázdná (pokus o spuštění reklamní sekvence, která ještě neobsahuje žádné snímky)");
        messages.put(-66, "Chyba vstupních parametrů pro daný příkaz vztažený k reklamám (např. vstupy pro definici textů, snímků apod.)");
        messages.put(-65, "Default chyba maďarského fiskálu, default chyba rumunského UPOSu.");
        messages.put(-64, "Chyba licence zaokrouhlení. \"Od verzie fw: 64.384 (VX) od 72.114(TX) podpora aj pre Android\"");
    }
}
