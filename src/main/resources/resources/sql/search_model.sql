CREATE OR REPLACE VIEW search_model AS
	SELECT v.video_id AS id, v.video_id AS resource_id, 'video' AS resource_type, v.video_name AS resource_name, v.video_type AS type_id, v.video_source AS source, v.publish_time, v.is_valid,
		(SELECT COUNT(*) > 0 FROM cms_recommend r WHERE r.ref_id = v.video_id AND r.is_valid = 1) AS is_recommend FROM cms_video v
	UNION ALL
	SELECT d.doc_id, d.doc_id, 'doc', d.doc_name, d.doc_type, d.doc_source, d.publish_time, d.is_valid,
		(SELECT COUNT(*) > 0 FROM cms_recommend r WHERE r.ref_id = d.doc_id AND r.is_valid = 1) FROM cms_doc d
	UNION ALL
	SELECT p.topic_id, p.topic_id, 'topic', p.topic_name, p.topic_type, NULL, p.publish_time, p.is_valid,
		(SELECT COUNT(*) > 0 FROM cms_recommend r WHERE r.ref_id = p.topic_id AND r.is_valid = 1) FROM cms_topic p
	UNION ALL
	SELECT c.case_id, c.case_id, 'case', c.case_name, NULL, NULL, c.publish_time, c.is_valid,
		(SELECT COUNT(*) > 0 FROM cms_recommend r WHERE r.ref_id = c.case_id AND r.is_valid = 1) FROM case_baseinfo c;
