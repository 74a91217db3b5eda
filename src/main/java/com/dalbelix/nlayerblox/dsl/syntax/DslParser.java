/*
 * Parses the DSL file given to the constructor into a Spec. run() clears earlier messages, feeds
 * the file through DslLexer into the parser, collects the parser's messages and casts its result
 * value to Spec. Any exception is turned into messages instead of being thrown, and an empty Spec
 * is returned in that case.
 */
package com.dalbelix.nlayerblox.dsl.syntax;

import com.dalbelix.nlayerblox.LayerBloxDebug;
import com.dalbelix.nlayerblox.Message;
import com.dalbelix.nlayerblox.NLayerBloxException;
import com.dalbelix.nlayerblox.ast.AbstractProcessor;

import java.io.File;
import java.io.FileReader;
import java.util.Collection;

import java_cup.runtime.Symbol;

public class DslParser extends AbstractProcessor<Spec> {

  public DslParser(String path) { super(path); }

  public DslParser(File file) { super(file); }

  @Override
  public Spec run() {
    messages.clear();
    Spec spec = Spec.newInstance();
    Symbol result = null;
    // try-with-resources closes the reader whether parsing succeeds or fails.
    try (FileReader reader = new FileReader(file)) {
      _DslParser parserImpl =
        new _DslParser(new DslLexer(reader));
      parserImpl.input = file;
      result = parserImpl.parse();
      messages.addAll(parserImpl.getMessages());
      spec = Spec.class.cast(result.value);
    } catch (NLayerBloxException e) {
      messages.addAll(e.getMessages());
    } catch (Exception e) {
      LayerBloxDebug.debug(e);
      messages.add(new Message.Error(e.getMessage()));
    }
    return spec;
  }

  @Override public File getLocation() { return file; }

  @Override
  public Collection<Message> getMessages() { return messages; }

}
