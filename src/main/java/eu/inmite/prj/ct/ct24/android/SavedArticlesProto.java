// The generated form (protobuf-javalite 3.25.5, lite runtime) of this schema, written by hand
// because no protoc runs in this build:
//
//   syntax = "proto3";
//   option java_package = "eu.inmite.prj.ct.ct24.android";
//   option java_outer_classname = "SavedArticlesProto";
//
//   message SavedArticle {
//     string id = 1;
//     int64 date_saved = 2;
//   }
//
//   message SavedArticles {
//     repeated SavedArticle articles = 1;
//   }

package eu.inmite.prj.ct.ct24.android;

public final class SavedArticlesProto {
  private SavedArticlesProto() {}

  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {}

  public interface SavedArticleOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    java.lang.String getId();

    com.google.protobuf.ByteString getIdBytes();

    long getDateSaved();
  }

  public static final class SavedArticle
      extends com.google.protobuf.GeneratedMessageLite<SavedArticle, SavedArticle.Builder>
      implements SavedArticleOrBuilder {
    private SavedArticle() {
      id_ = "";
    }

    public static final int ID_FIELD_NUMBER = 1;
    private java.lang.String id_;

    @java.lang.Override
    public java.lang.String getId() {
      return id_;
    }

    @java.lang.Override
    public com.google.protobuf.ByteString getIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }

    private void setId(java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
      id_ = value;
    }

    private void clearId() {
      id_ = getDefaultInstance().getId();
    }

    public static final int DATE_SAVED_FIELD_NUMBER = 2;
    private long dateSaved_;

    @java.lang.Override
    public long getDateSaved() {
      return dateSaved_;
    }

    private void setDateSaved(long value) {
      dateSaved_ = value;
    }

    private void clearDateSaved() {
      dateSaved_ = 0L;
    }

    public static SavedArticle parseFrom(java.io.InputStream input) throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SavedArticle parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SavedArticle prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder
        extends com.google.protobuf.GeneratedMessageLite.Builder<SavedArticle, Builder>
        implements SavedArticleOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public java.lang.String getId() {
        return instance.getId();
      }

      @java.lang.Override
      public com.google.protobuf.ByteString getIdBytes() {
        return instance.getIdBytes();
      }

      public Builder setId(java.lang.String value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }

      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }

      @java.lang.Override
      public long getDateSaved() {
        return instance.getDateSaved();
      }

      public Builder setDateSaved(long value) {
        copyOnWrite();
        instance.setDateSaved(value);
        return this;
      }

      public Builder clearDateSaved() {
        copyOnWrite();
        instance.clearDateSaved();
        return this;
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0,
        java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new SavedArticle();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {"id_", "dateSaved_"};
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER: {
          com.google.protobuf.Parser<SavedArticle> parser = PARSER;
          if (parser == null) {
            synchronized (SavedArticle.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<SavedArticle>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED:
          return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED:
          return null;
      }
      throw new java.lang.UnsupportedOperationException();
    }

    private static final SavedArticle DEFAULT_INSTANCE;

    static {
      SavedArticle defaultInstance = new SavedArticle();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          SavedArticle.class, defaultInstance);
    }

    public static SavedArticle getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SavedArticle> PARSER;

    public static com.google.protobuf.Parser<SavedArticle> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SavedArticlesOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    java.util.List<SavedArticle> getArticlesList();

    SavedArticle getArticles(int index);

    int getArticlesCount();
  }

  public static final class SavedArticles
      extends com.google.protobuf.GeneratedMessageLite<SavedArticles, SavedArticles.Builder>
      implements SavedArticlesOrBuilder {
    private SavedArticles() {
      articles_ = emptyProtobufList();
    }

    public static final int ARTICLES_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<SavedArticle> articles_;

    @java.lang.Override
    public java.util.List<SavedArticle> getArticlesList() {
      return articles_;
    }

    @java.lang.Override
    public int getArticlesCount() {
      return articles_.size();
    }

    @java.lang.Override
    public SavedArticle getArticles(int index) {
      return articles_.get(index);
    }

    private void ensureArticlesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<SavedArticle> tmp = articles_;
      if (!tmp.isModifiable()) {
        articles_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
      }
    }

    private void addArticles(SavedArticle value) {
      value.getClass();
      ensureArticlesIsMutable();
      articles_.add(value);
    }

    private void addAllArticles(java.lang.Iterable<? extends SavedArticle> values) {
      ensureArticlesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(values, articles_);
    }

    private void clearArticles() {
      articles_ = emptyProtobufList();
    }

    public static SavedArticles parseFrom(java.io.InputStream input) throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SavedArticles parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SavedArticles prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder
        extends com.google.protobuf.GeneratedMessageLite.Builder<SavedArticles, Builder>
        implements SavedArticlesOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public java.util.List<SavedArticle> getArticlesList() {
        return java.util.Collections.unmodifiableList(instance.getArticlesList());
      }

      @java.lang.Override
      public int getArticlesCount() {
        return instance.getArticlesCount();
      }

      @java.lang.Override
      public SavedArticle getArticles(int index) {
        return instance.getArticles(index);
      }

      public Builder addArticles(SavedArticle value) {
        copyOnWrite();
        instance.addArticles(value);
        return this;
      }

      public Builder addAllArticles(java.lang.Iterable<? extends SavedArticle> values) {
        copyOnWrite();
        instance.addAllArticles(values);
        return this;
      }

      public Builder clearArticles() {
        copyOnWrite();
        instance.clearArticles();
        return this;
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0,
        java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new SavedArticles();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {"articles_", SavedArticle.class};
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER: {
          com.google.protobuf.Parser<SavedArticles> parser = PARSER;
          if (parser == null) {
            synchronized (SavedArticles.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<SavedArticles>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED:
          return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED:
          return null;
      }
      throw new java.lang.UnsupportedOperationException();
    }

    private static final SavedArticles DEFAULT_INSTANCE;

    static {
      SavedArticles defaultInstance = new SavedArticles();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          SavedArticles.class, defaultInstance);
    }

    public static SavedArticles getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SavedArticles> PARSER;

    public static com.google.protobuf.Parser<SavedArticles> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
