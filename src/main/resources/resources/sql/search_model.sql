CREATE TABLE search_model (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	resource_id BIGINT,
	resource_type VARCHAR(20),
	resource_name VARCHAR(500),
	type_id INT,
	tag_id INT,
	source VARCHAR(100),
	publish_time DATETIME DEFAULT CURRENT_TIMESTAMP,
	is_valid INT DEFAULT 1,
	is_recommend INT DEFAULT 0
) DEFAULT CHARSET=utf8mb4;
