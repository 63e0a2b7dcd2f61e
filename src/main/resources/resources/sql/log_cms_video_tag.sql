CREATE TABLE log_cms_video_tag (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	video_id BIGINT,
	video_name VARCHAR(500),
	tag_id BIGINT,
	tag_name VARCHAR(500),
	tag_parent_id BIGINT,
	tag_full_path VARCHAR(500),
	sort_id INT,
	is_valid INT DEFAULT 1,
	send_site_id INT,
	op_date DATETIME DEFAULT CURRENT_TIMESTAMP,
	op_usr VARCHAR(500),
	op_ip VARCHAR(500),
	op_address VARCHAR(500),
	op_site_id INT,
	op_desc VARCHAR(500)
) DEFAULT CHARSET=utf8mb4;
