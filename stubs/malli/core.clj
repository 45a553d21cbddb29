;; Stand-in for metosin/malli, which no registry here serves: `validate` and
;; `explain` for `[:map [key child] …]` schemas and predicate functions.
(ns malli.core)

(defn- errors [schema value path]
  (if (and (vector? schema) (= :map (first schema)))
    (if (map? value)
      (mapcat (fn [[k child]]
                (if (contains? value k)
                  (errors child (get value k) (conj path k))
                  [{:path (conj path k) :value nil :type ::missing-key}]))
              (rest schema))
      [{:path path :value value :type ::invalid-type}])
    (when-not (schema value) [{:path path :value value}])))

(defn explain [schema value]
  (seq (errors schema value [])))

(defn validate [schema value]
  (nil? (explain schema value)))
